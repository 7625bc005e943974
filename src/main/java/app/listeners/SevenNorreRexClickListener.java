/*
 * Click handler for ReloadSelectionBottomSheet's two bank reload items. Action 0 sends active
 * users with an email through a PIN screen that then opens internet-banking reload, while users
 * without an email see a guide. Any other action opens the bank operation screen directly, or the
 * no-login dialog when there is no email. Inactive users get the error dialog, and the sheet
 * always closes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.click.OpenMinaBankingReloadAction;
import app.click.OpenSevenBankOperationAction;
import app.common.PincodeLauncherKt;
import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.User;
import app.dialog.ErrorDialog;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationActivity;

public final class SevenNorreRexClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;
    public final ReloadSelectionBottomSheet owner;

    public SevenNorreRexClickListener(ReloadSelectionBottomSheet owner, MainActivity activity, int action) {
        this.action = action;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // A null user skips every screen, but the sheet is still dismissed.
                User user = this.activity.getMainViewModel().getUser().getValue();
                if (user != null) {
                    if (!this.activity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(this.activity, this.activity.isApplyingQuitUser(), false);
                    } else if (!user.getHasEmail()) {
                        this.activity.showMinaBankingGuide();
                    } else {
                        OverallSetting overallSetting = this.activity.getMainViewModel().getBalance().getValue();
                        // The app setting is null when the balance is not loaded, and it is passed
                        // on as is.
                        AppSetting appSetting = overallSetting == null ? null : overallSetting.getAppSetting();
                        // The PIN screen runs the reload action on success.
                        PincodeLauncherKt.startPincodeActivity(this.activity, TransactionType.RELOAD_FROM_MINA_INTERNET_BANKING, appSetting,
                                this.activity.getPincodeResultObserver(), new OpenMinaBankingReloadAction(this.activity));
                    }
                }
                this.owner.dismiss();
                break;
            }
            default: {
                // Bank user status plays no part in this branch, only active status and email.
                User user = this.activity.getMainViewModel().getUser().getValue();
                if (user != null) {
                    if (!this.activity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(this.activity, this.activity.isApplyingQuitUser(), false);
                    } else if (user.getHasEmail()) {
                        this.activity.startActivity(new Intent(this.activity, SevenBankOperationActivity.class));
                    } else {
                        // The action given to the dialog opens the bank operation screen if the
                        // user continues.
                        this.activity.showNoLoginReloadDialog(new OpenSevenBankOperationAction(this.activity));
                    }
                }
                this.owner.dismiss();
                break;
            }
        }
    }
}
