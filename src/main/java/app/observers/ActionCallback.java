/*
 * Declares a callback with one run method that takes and returns nothing.
 */
package app.observers;

public interface ActionCallback {
    void run();
}
