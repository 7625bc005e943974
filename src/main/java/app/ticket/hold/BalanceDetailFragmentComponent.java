/*
 * One no-argument hook; its implementation performs the activity injection as a side effect.
 */
package app.ticket.hold;

/**
 * Activity component of the hold ticket screen; HoldTicketActivityInjector calls
 * injectHoldTicketActivity() once, when the context is available.
 */
public interface BalanceDetailFragmentComponent {
    void injectHoldTicketActivity();
}
