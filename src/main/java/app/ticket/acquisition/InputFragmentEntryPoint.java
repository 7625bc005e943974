package app.ticket.acquisition;

/**
 * Interface the fragment component is cast to in order to inject TicketAcquisitionInputFragment.
 */
public interface InputFragmentEntryPoint {
    void injectTicketAcquisitionInputFragment();
}
