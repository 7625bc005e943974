package app.ticket.acquisition;

/**
 * Interface the activity component is cast to in order to inject TicketAcquisitionActivity.
 */
public interface TicketAcquisitionEntryPoint {
    void injectTicketAcquisitionActivity();
}
