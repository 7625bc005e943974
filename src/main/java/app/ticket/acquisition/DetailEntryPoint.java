package app.ticket.acquisition;

/**
 * Interface the fragment component is cast to in order to inject TicketSortDialogFragment.
 */
public interface DetailEntryPoint {
    void injectTicketSortDialogFragment();
}
