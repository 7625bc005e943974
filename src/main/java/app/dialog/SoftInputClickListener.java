/*
 * Click listener whose kind picks both the target's type and the action taken. Kinds 0 and 2 read
 * a number from a coupon or ticket acquisition dialog, hide the keyboard and pass the number on
 * before dismissing. Kinds 3 and 4 only hide the keyboard and dismiss. Kind 1 forwards the tapped
 * item index to a callback, and any other kind stores the index on a sort fragment; both of these
 * leave the dialog open. The stored sort index is what ClickHandler's default branch later turns
 * into a sort status.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import app.format.AmountFormatter;
import app.ticket.acquisition.TicketSortDialogFragment;
import voucher.AuthCredentialRequest;
import kotlin.jvm.functions.Function1;

public final class SoftInputClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public SoftInputClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Window window = null;
        switch (this.kind) {
            case 0:
                final CouponAcquisitionDialog couponAcquisitionDialog = (CouponAcquisitionDialog) this.target;
                // The input is parsed before the keyboard mode changes, and the parsed long
                // reaches numListener as a boxed Long.
                final long parse = AmountFormatter.parse(String.valueOf(couponAcquisitionDialog.binding.input.getText()));
                final Context context = couponAcquisitionDialog.context;
                // Without an Activity context, window stays null and only the keyboard step is
                // skipped; the listener call and dismiss still run.
                final Activity activity = (context instanceof Activity) ? ((Activity) context) : null;
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (window != null) {
                    // 3 はキーボードを常に隠す指定
                    window.setSoftInputMode(3);
                }
                final Function1 numListener = couponAcquisitionDialog.numListener;
                numListener.invoke(parse);
                dialog.dismiss();
                return;
            case 1:
                Function1 selectedListener = (Function1) this.target;
                // which is the position of the tapped item, boxed as an Integer; the dialog is not
                // dismissed.
                selectedListener.invoke(Integer.valueOf(which));
                return;
            case 2:
                TicketAcquisitionDialog ticketAcquisitionDialog = (TicketAcquisitionDialog) this.target;
                // Same order as kind 0: parse first, then hide the keyboard, then hand the boxed
                // Long to onCountChanged and dismiss.
                final long parse2 = AmountFormatter.parse(String.valueOf(ticketAcquisitionDialog.binding.input.getText()));
                final Context context2 = ticketAcquisitionDialog.context;
                final Activity activity2 = (context2 instanceof Activity) ? ((Activity) context2) : null;
                if (activity2 != null) {
                    window = activity2.getWindow();
                }
                if (window != null) {
                    window.setSoftInputMode(3);
                }
                final Function1 onCountChanged = ticketAcquisitionDialog.onCountChanged;
                onCountChanged.invoke(parse2);
                dialog.dismiss();
                return;
            case 3:
                TicketUseDialog ticketUseDialog = (TicketUseDialog) this.target;
                final Context context3 = ticketUseDialog.getContext();
                final Activity activity3 = (context3 instanceof Activity) ? ((Activity) context3) : null;
                if (activity3 != null) {
                    window = activity3.getWindow();
                }
                if (window != null) {
                    window.setSoftInputMode(3);
                }
                dialog.dismiss();
                return;
            case 4:
                AuthCredentialRequest request = (AuthCredentialRequest) this.target;
                // The request's context field is cast to Context first; a non-Activity context
                // again skips only the keyboard step.
                final Context context4 = (Context) request.context;
                final Activity activity4 = (context4 instanceof Activity) ? ((Activity) context4) : null;
                if (activity4 != null) {
                    window = activity4.getWindow();
                }
                if (window != null) {
                    window.setSoftInputMode(3);
                }
                dialog.dismiss();
                return;
            default:
                TicketSortDialogFragment ticketSortDialogFragment = (TicketSortDialogFragment) this.target;
                // Only records the index; ClickHandler's default branch reads it to pick the
                // matching sort status.
                ticketSortDialogFragment.selectedSortIndex = which;
                return;
        }
    }
}
