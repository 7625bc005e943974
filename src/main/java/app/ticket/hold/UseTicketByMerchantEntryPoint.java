/*
 * Declares the inject method that UseTicketByMerchantFragmentBase calls on its generated
 * component.
 */
package app.ticket.hold;

public interface UseTicketByMerchantEntryPoint {
    void injectUseTicketByMerchantFragment();
}
