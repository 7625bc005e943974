/*
 * A one-method injection hook for the detail fragment; it takes and returns nothing.
 */
package app.ticket.hold;

/**
 * Component of the hold ticket detail; HoldTicketDetailFragmentBase calls injectHoldTicketDetailFragment() once, on the first attach.
 */
public interface HoldTicketDetailComponent {
    void injectHoldTicketDetailFragment();
}
