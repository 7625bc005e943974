/*
 * Injects a ticket activity when its context becomes available. It casts the generated component
 * to TicketEntryPoint and calls injectTicket, at most once per activity.
 */
package app.ticket;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;

public final class TicketActivityInjector implements ContextAvailableListener {

    public final HiltTicketActivity activity;

    public TicketActivityInjector(HiltTicketActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onContextAvailable() {
        HiltTicketActivity activity = this.activity;
        // A later context callback finds the flag set and returns, so injection is never repeated.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        TicketEntryPoint entryPoint = (TicketEntryPoint) activity.generatedComponent();
        // fails fast if this is not the concrete ticket activity
        TicketActivity ticketActivity = (TicketActivity) activity;
        entryPoint.injectTicket();
    }

}
