/*
 * A callback interface with one method, onRefresh, which takes no arguments and returns nothing.
 */
package app.account.modify;

public interface RefreshListener {
   void onRefresh();
}
