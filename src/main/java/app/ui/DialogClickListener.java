/*
 * Switches on kind, treating target as the object to act on; only kind 2 has behavior.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import app.dialog.TicketUseDialog;
import app.format.AmountFormatter;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button listener chosen by kind; kind 2 is the OK button of the ticket use count dialog:
 * it closes the keyboard, hands the entered count to the dialog's listener and dismisses.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind; for kind 2 anything but a TicketUseDialog makes the cast throw
     * ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other kind leaves the click unhandled, and the dialog stays open.
        if (this.kind == 2) {
            TicketUseDialog ticketUseDialog = (TicketUseDialog) this.target;
            long count = AmountFormatter.parse(String.valueOf(ticketUseDialog.getBinding().inputField.getText()));
            Context context = ticketUseDialog.getContext();
            // On a non-Activity context there is no window, so the keyboard step is skipped.
            Window window = context instanceof Activity ? ((Activity) context).getWindow() : null;
            if (window != null) {
                // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, as the cancel button does.
                window.setSoftInputMode(3);
            }
            // The count reaches the raw Function1 boxed as a Long; with no listener set it is
            // dropped, yet the dialog still closes.
            Function1 onCountChanged = ticketUseDialog.getOnCountChanged();
            if (onCountChanged != null) {
                onCountChanged.invoke(count);
            }
            dialog.dismiss();
        }
    }
}
