/*
 * Click listener that runs one stored callback. The type only picks which name a null handler is
 * reported under.
 */
package app.ticket;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TicketClickListener implements View.OnClickListener {

    public final int type;
    public final Function0 handler;

    public TicketClickListener(int type, Function0 handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Type 0 reports as onClick and type 1 as onClickAcquisition, while any other value, such
        // as 2 or -1, reports as onClickUse. All three invoke the same handler.
        switch (type) {
            case 0: {
                Function0 onClick = this.handler;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                return;
            }
            case 1: {
                Function0 onClickAcquisition = this.handler;
                Intrinsics.checkNotNullParameter(onClickAcquisition, "$onClickAcquisition");
                onClickAcquisition.invoke();
                return;
            }
            default: {
                Function0 onClickUse = this.handler;
                Intrinsics.checkNotNullParameter(onClickUse, "$onClickUse");
                onClickUse.invoke();
                return;
            }
        }
    }

}
