/*
 * Declares a callback with one refresh method that takes and returns nothing.
 */
package app.observers;

public interface Refreshable {
    void refresh();
}
