/*
 * Click handler for two entries of a bottom sheet shown over MainActivity. A clickKind of 0 checks
 * the current user before it opens RefundHistoryActivity, and any other value opens TicketActivity
 * on its first tab. Both paths close the sheet at the end, whatever the checks decided.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.ErrorDialog;
import app.model.User;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;

public final class HistoryMenuClickListener implements View.OnClickListener {

    public final OtherSelectionBottomSheet owner;
    public final MainActivity activity;
    /**
     * 0 picks the refund-history path; 1 and every other value pick the ticket path.
     */
    public final int clickKind;


    public HistoryMenuClickListener(OtherSelectionBottomSheet owner, MainActivity mainActivity, int kind) {
        this.clickKind = kind;
        this.owner = owner;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickKind) {
            case 0: {
                OtherSelectionBottomSheet sheet = this.owner;
                MainActivity mainActivity = this.activity;
                sg.i_2.e("this$0", sheet);
                sg.i_2.e("$activity", mainActivity);
                // Reads the current value of the view model's user holder; if it is null, nothing
                // opens, but the sheet is still dismissed below.
                User user = mainActivity.getMainViewModel().getUser().getValue();

                if (user != null) {
                    // The checks run in order and stop at the first one that fails: an inactive
                    // account, then a missing email, then an unverified user. Only a user who
                    // passes all three reaches RefundHistoryActivity.
                    if (!mainActivity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(mainActivity, mainActivity.isApplyingQuitUser(), false);
                    } else if (!user.getHasEmail()) {
                        mainActivity.showNotVerifiedLoginDialog();
                    } else if (!user.isVerified()) {
                        mainActivity.showNotVerifiedDialog(TransactionType.REFUND_HISTORY);
                    } else {

                        Intent intent = new Intent(mainActivity, RefundHistoryActivity.class);
                        mainActivity.startActivity(intent);
                    }
                }

                sheet.dismiss();
                break;
            }
            case 1:
            default: {
                OtherSelectionBottomSheet sheet = owner;
                // On this path the activity serves only as a Context, and none of the user checks
                // from case 0 are made.
                Context context = this.activity;
                sg.i_2.e("this$0", sheet);
                sg.i_2.e("$activity", context);
                // TicketActivity gets TICKET_FEATURE_FROM_HOME_CONTENTS under
                // EXTRA_TRANSACTION_TYPE_TAG and tab index 0 under EXTRA_TAB_POSITION_TAG; both
                // keys are plain string literals, so whatever reads them has to use exactly the
                // same spelling.
                TransactionType type = TransactionType.TICKET_FEATURE_FROM_HOME_CONTENTS;
                sg.i_2.e("type", type);
                Intent intent = new Intent(context, TicketActivity.class);
                intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", type);
                intent.putExtra("EXTRA_TAB_POSITION_TAG", 0);
                context.startActivity(intent);
                sheet.dismiss();
                break;
            }
        }
    }
}
