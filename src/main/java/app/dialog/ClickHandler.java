/*
 * Handles dialog button clicks, with kind choosing how the Object target is cast and used. Kind 0
 * confirms an amount dialog, 1 and 2 close the coupon and ticket acquisition dialogs after hiding
 * the keyboard, and any other value applies a ticket sort choice. Each branch ends by dismissing
 * the dialog. The sort branch reads the index that SoftInputClickListener's default branch stores
 * on the fragment as items are tapped, so that index must be set before this button fires.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import app.format.AmountFormatter;
import app.ticket.acquisition.TicketSortDialogFragment;
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel;

public final class ClickHandler implements DialogInterface.OnClickListener {
    /**
     * Must match the target's runtime type; a mismatched pair fails with ClassCastException at
     * click time.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Window window = null;
        switch (this.kind) {
            case 0:
                AmountDialog amountDialog = (AmountDialog) this.target;
                // The typed text is parsed to a long and turned back into decimal text, so
                // onConfirm receives the parsed value rather than the raw input, e.g. a parse
                // result of 1200 arrives as "1200".
                long amount = AmountFormatter.parse(String.valueOf(amountDialog.getBinding().amountInput.getText()));
                amountDialog.getOnConfirm().invoke(String.valueOf(amount));
                dialog.dismiss();
                return;
            case 1:
                CouponAcquisitionDialog couponAcquisitionDialog = (CouponAcquisitionDialog) this.target;
                Context context = couponAcquisitionDialog.context;
                // A non-Activity context leaves window null, so the keyboard step is skipped but
                // the dialog is still dismissed.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (window != null) {
                    // 3 はキーボードを常に隠す指定
                    window.setSoftInputMode(3);
                }
                dialog.dismiss();
                return;
            case 2:
                TicketAcquisitionDialog ticketAcquisitionDialog = (TicketAcquisitionDialog) this.target;
                Context context2 = ticketAcquisitionDialog.context;
                Activity activity2 = context2 instanceof Activity ? (Activity) context2 : null;
                if (activity2 != null) {
                    window = activity2.getWindow();
                }
                if (window != null) {
                    window.setSoftInputMode(3);
                }
                dialog.dismiss();
                return;
            default:
            //これはチケットを並び替える処理
                TicketSortDialogFragment ticketSortDialogFragment = (TicketSortDialogFragment) this.target;
                // Linear search where the first status whose code equals the stored index wins; if
                // none matches, or no callback is set, nothing is reported but the dialog still
                // closes.
                TicketViewModel.TicketStatus[] ticketStatusArr = TicketViewModel.TicketStatus.values();
                int length = ticketStatusArr.length;
                int index = 0;
                TicketViewModel.TicketStatus ticketStatus = null;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    TicketViewModel.TicketStatus candidate = ticketStatusArr[index];
                    index++;
                    if (candidate.code == ticketSortDialogFragment.selectedSortIndex) {
                        ticketStatus = candidate;
                        break;
                    }
                }
                if (ticketStatus != null && ticketSortDialogFragment.onSortSelected != null) {
                    ticketSortDialogFragment.onSortSelected.invoke(ticketStatus);
                }
                dialog.dismiss();
                return;
        }
    }
}
