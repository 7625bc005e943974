/*
 * Injects the owning TicketAcquisitionBaseActivity through TicketAcquisitionEntryPoint the first
 * time a context becomes available, marking it injected before the call.
 */
package app.ticket.acquisition;

import contextaware.ContextAvailableListener;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;

public final class TicketAcquisitionContextListener implements ContextAvailableListener {
    public final TicketAcquisitionBaseActivity owner;

    public TicketAcquisitionContextListener(TicketAcquisitionBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable() {
        if (!owner.injected) {
            owner.injected = true;

            TicketAcquisitionEntryPoint entryPoint =
                    (TicketAcquisitionEntryPoint) owner.generatedComponent();

            // Throws ClassCastException unless the owner is a TicketAcquisitionActivity, so owners
            // must be instances of that class.
            TicketAcquisitionActivity self =
                    (TicketAcquisitionActivity) owner;

            entryPoint.injectTicketAcquisitionActivity();
        }
    }
}
