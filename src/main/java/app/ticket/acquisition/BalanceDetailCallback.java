/*
 * Declares a one-method, no-argument hook that signals a balance update.
 */
package app.ticket.acquisition;

public interface BalanceDetailCallback {
    void onBalanceUpdated();
}
