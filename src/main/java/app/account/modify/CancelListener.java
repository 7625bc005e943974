/*
 * A callback interface with one method, onCancel, which takes no arguments and returns nothing.
 */
package app.account.modify;

public interface CancelListener {
   void onCancel();
}
