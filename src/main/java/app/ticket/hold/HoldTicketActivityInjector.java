/*
 * Runs the one-time Hilt injection for a HoldTicketHiltActivity when that activity reports that
 * its context is available.
 */
package app.ticket.hold;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;

public final class HoldTicketActivityInjector implements ContextAvailableListener {
    public final HoldTicketHiltActivity hiltActivity;

    public HoldTicketActivityInjector(HoldTicketHiltActivity activity) {
        hiltActivity = activity;
    }

    @Override
    public final void onContextAvailable() {
        HoldTicketHiltActivity holdTicketHiltActivity = this.hiltActivity;
        // The shared injected flag makes repeat callbacks return early; it is set before the
        // casts, so a failed cast is not retried.
        if (holdTicketHiltActivity.injected) {
            return;
        }
        holdTicketHiltActivity.injected = true;
        BalanceDetailFragmentComponent component = (BalanceDetailFragmentComponent) holdTicketHiltActivity.generatedComponent();
        HoldTicketActivity activity = (HoldTicketActivity) holdTicketHiltActivity;
        component.injectHoldTicketActivity();
    }
}
