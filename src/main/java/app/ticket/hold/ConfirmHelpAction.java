/*
 * A one-method injection hook for the branch step, with no arguments or result.
 */
package app.ticket.hold;

/**
 * Component of the hold ticket branch step; HoldTicketBranchFragmentBase calls injectHoldTicketBranchFragment() once, on the first attach.
 */
public interface ConfirmHelpAction {
    void injectHoldTicketBranchFragment();
}
