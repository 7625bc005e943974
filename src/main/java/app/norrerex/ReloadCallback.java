/*
 * Callback with a single no-argument onPerform method that returns nothing.
 */
package app.norrerex;

public interface ReloadCallback {
    void onPerform();
}
