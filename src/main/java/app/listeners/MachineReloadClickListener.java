/*
 * Click handler for ReloadSelectionBottomSheet's machine and internet-banking reload items. Action
 * 0 walks the user through checks that lead to a guide, bank registration, or a PIN screen that
 * then opens internet-banking reload. Any other action opens machine reload, or the no-login
 * dialog for users without an email. The sheet is dismissed afterwards on every path.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.click.MachineReloadLauncher;
import app.click.OpenBankingReloadAction;
import app.common.PincodeLauncherKt;
import app.dialog.ErrorDialog;
import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.User;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadActivity;

public final class MachineReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;
    public final ReloadSelectionBottomSheet owner;

    public MachineReloadClickListener(ReloadSelectionBottomSheet owner, MainActivity activity, int action) {
        this.action = action;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                User user = this.activity.getMainViewModel().getUser().getValue();
                // With no user loaded, nothing opens, but dismissal still happens.
                if (user != null) {
                    // The first matching check wins. Example: an active user with an email who is
                    // not a bank user goes to bank registration with the internet-banking reload
                    // type.
                    if (!this.activity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(this.activity, this.activity.isApplyingQuitUser(), false);
                    } else if (!user.getHasEmail()) {
                        this.activity.showSaruboboBankingGuide();
                    } else if (!user.bankUser) {
                        this.activity.registerBank(TransactionType.RELOAD_FROM_SARUBOBO_INTERNET_BANKING);
                    } else {
                        OverallSetting overallSetting = this.activity.getMainViewModel().getBalance().getValue();
                        // A missing balance gives a null app setting, which is passed through to
                        // the PIN launcher unchanged.
                        AppSetting appSetting = overallSetting == null ? null : overallSetting.getAppSetting();
                        // The action passed in runs once the PIN step finishes.
                        PincodeLauncherKt.startPincodeActivity(this.activity, TransactionType.RELOAD_FROM_SARUBOBO_INTERNET_BANKING, appSetting,
                                this.activity.getPincodeResultObserver(), new OpenBankingReloadAction(this.activity));
                    }
                }
                this.owner.dismiss();
                break;
            }
            default: {
                User user = this.activity.getMainViewModel().getUser().getValue();
                if (user != null) {
                    if (!this.activity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(this.activity, this.activity.isApplyingQuitUser(), false);
                    } else if (user.getHasEmail()) {
                        // Users with an email skip the dialog and go straight to the machine
                        // reload screen.
                        this.activity.startActivity(new Intent(this.activity, MachineReloadActivity.class));
                    } else {
                        // The launcher passed to the dialog opens machine reload if the user
                        // continues from there.
                        this.activity.showNoLoginReloadDialog(new MachineReloadLauncher(this.activity));
                    }
                }
                this.owner.dismiss();
                break;
            }
        }
    }
}
