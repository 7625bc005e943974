/*
 * Declares a one-method, no-argument hook that signals a detail view was closed.
 */
package app.ticket.acquisition;

public interface DetailCallback {
    void onDetailClosed();
}
