package app.ticket;

import android.view.View;

import functions.Function0;

import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose type only selects which name is checked; every branch invokes the same
 * handler.
 */
public final class TicketClickListener implements View.OnClickListener {

    public final int type;
    public final Function0 handler;

    public TicketClickListener(int type, Function0 handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Type 0 and 1 are named branches; any other value falls through to the use handler.
        switch (type) {
            case 0: {
                Function0 onClick = this.handler;
                int i = TicketActivity.TAB_INDEX_DEFAULT;
                Intrinsics.checkNotNullParameter("$onClick", onClick);
                onClick.invoke();
                return;
            }
            case 1: {
                Function0 onClickAcquisition = this.handler;
                int i = TicketAcquisitionActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter("$onClickAcquisition", onClickAcquisition);
                onClickAcquisition.invoke();
                return;
            }
            default: {
                Function0 onClickUse = this.handler;
                int i = HoldTicketActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter("$onClickUse", onClickUse);
                onClickUse.invoke();
                return;
            }
        }
    }

}
