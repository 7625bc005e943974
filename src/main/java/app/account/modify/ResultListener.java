/*
 * A callback interface with one method, onResult, which takes no arguments and returns nothing.
 */
package app.account.modify;

public interface ResultListener {
   void onResult();
}
