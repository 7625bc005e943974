/*
 * Declares a one-method, no-argument hook that signals an action was requested.
 */
package app.ticket.acquisition;

public interface ActionCallback {
    void onActionRequested();
}
