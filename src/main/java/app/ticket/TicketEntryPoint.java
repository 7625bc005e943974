package app.ticket;

/**
 * Entry point used by the ticket activity injector.
 */
public interface TicketEntryPoint {

    void injectTicket();

}
