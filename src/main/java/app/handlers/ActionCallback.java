/*
 * Declares a single no-argument callback, onConfirm, with no return value.
 */
package app.handlers;

public interface ActionCallback {
    void onConfirm();
}
