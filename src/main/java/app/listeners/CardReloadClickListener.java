/*
 * Click handler for ReloadSelectionBottomSheet's two QR-based reload items. Both branches read the
 * current user and check active status. A user with an email goes straight to the QR reader with a
 * tagged transaction type, and one without gets the no-login reload dialog. The sheet is dismissed
 * in every case.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.click.OpenQrReaderAction;
import app.click.QrReaderLauncher;
import app.dialog.ErrorDialog;
import app.model.User;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;

/**
 * The action number picks the branch: 0 is the card reload item, and any other value is the plain
 * reload item.
 */
public final class CardReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;
    public final ReloadSelectionBottomSheet owner;

    public CardReloadClickListener(ReloadSelectionBottomSheet owner, MainActivity activity, int action) {
        this.action = action;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // A null user means the user data is not loaded, so no screen opens. The sheet is
                // still dismissed.
                User user = this.activity.getMainViewModel().getUser().getValue();
                if (user != null) {
                    if (!this.activity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(this.activity, this.activity.isApplyingQuitUser(), false);
                    } else if (user.bankUser) {
                        ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(this.activity);
                        errorDialogBuilder.setFormattedMessage(R.string.select_reload_bank_user_attention);
                        errorDialogBuilder.show2();
                    } else if (user.getHasEmail()) {
                        TransactionType type = TransactionType.RELOAD_FROM_CARD;
                        Intent intent = new Intent(this.activity, QrReaderActivity.class);
                        // The tag tells QrReaderActivity which reload flow to run:
                        // RELOAD_FROM_CARD here, RELOAD in the other branch.
                        intent.putExtra("EXTRA_TAG", type);
                        this.activity.startActivity(intent);
                    } else {
                        // The action passed to the dialog reopens the QR reader if the user
                        // continues from it.
                        this.activity.showNoLoginReloadDialog(new OpenQrReaderAction(this.activity));
                    }
                }
                this.owner.dismiss();
                break;
            }
            default: {
                // Unlike action 0, this path applies no bank-user check.
                User user = this.activity.getMainViewModel().getUser().getValue();
                if (user != null) {
                    if (!this.activity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(this.activity, this.activity.isApplyingQuitUser(), false);
                    } else if (user.getHasEmail()) {
                        TransactionType type = TransactionType.RELOAD;
                        Intent intent = new Intent(this.activity, QrReaderActivity.class);
                        intent.putExtra("EXTRA_TAG", type);
                        this.activity.startActivity(intent);
                    } else {
                        this.activity.showNoLoginReloadDialog(new QrReaderLauncher(this.activity));
                    }
                }
                this.owner.dismiss();
                break;
            }
        }
    }
}
