/*
 * Declares the inject method that UseTicketCompleteFragmentBase calls on its generated component.
 */
package app.ticket.hold;

public interface UseTicketCompleteEntryPoint {
    void injectUseTicketCompleteFragment();
}
