/*
 * Turns two observed values for the amount-entry fragment into dialogs, choosing by kind. With
 * kind 0 it receives a MaintenanceStatus. While maintenance is on and a message exists, it shows
 * an error dialog with a continue button and a neutral button that runs FinishActivityAction. Any
 * other kind receives an ApiErrorHandler. It calls dismiss on the coin factory on every call, and
 * for a non-null handler it shows an error dialog, then resets the view model's error value to
 * null.
 */
package app.norrerex;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;
import app.model.ApiErrorHandler;
import app.model.MaintenanceStatus;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;

import sg.Intrinsics;

public final class ReloadDialogObserver implements Observer {
    public ReloadDialogObserver(BankingReloadFragment2 bankingReloadFragment2, int i) {
        this.kind = i;
        this.owner = bankingReloadFragment2;
    }

    public final int kind;

    public final BankingReloadFragment2 owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BankingReloadFragment2 bankingReloadFragment2 = this.owner;
                MaintenanceStatus maintenanceStatus = (MaintenanceStatus) obj;
                int i = BankingReloadFragment2.DEFAULT_OFFSET;
                Intrinsics.e("this$0", bankingReloadFragment2);
                // A null status, a status not in maintenance, or a maintenance status without a
                // message shows nothing.
                if (maintenanceStatus == null || !maintenanceStatus.isMaintenance()) {
                    return;
                }
                String str = maintenanceStatus.getMessage();
                if (str != null) {
                    BankingReloadActivity bankingReloadActivity = bankingReloadFragment2.activity;
                    if (bankingReloadActivity == null) {
                        Intrinsics.k("activity");
                        throw null;
                    }
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(bankingReloadActivity);
                    errorDialogBuilder.setMessage(str);
                    errorDialogBuilder.setPositiveButtonRes(R.string.banking_reload_input_maintenance_dialog_continue);
                    // positiveAction is cleared after the button text is set, so the continue
                    // button has no action of its own attached.
                    errorDialogBuilder.positiveAction = null;
                    errorDialogBuilder.setNeutralButton(R.string.banking_reload_input_maintenance_dialog_to_top, new FinishActivityAction(bankingReloadFragment2));
                    errorDialogBuilder.show2();
                    return;
                }
                return;
            default:
                BankingReloadFragment2 bankingReloadFragment22 = this.owner;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int i2 = BankingReloadFragment2.DEFAULT_OFFSET;
                Intrinsics.e("this$0", bankingReloadFragment22);
                // Dismiss runs for every value, null included, so the coin factory shown by
                // ReloadClickListener is closed even when only a reset arrives.
                bankingReloadFragment22.getCoinFactory().dismiss();
                if (apiErrorHandler != null) {
                    BankingReloadActivity bankingReloadActivity2 = bankingReloadFragment22.activity;
                    if (bankingReloadActivity2 == null) {
                        Intrinsics.k("activity");
                        throw null;
                    }
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(bankingReloadActivity2);
                    errorDialogBuilder2.setErrorMessage(apiErrorHandler);
                    errorDialogBuilder2.show2();
                    // Resetting to null after the dialog is shown means a later delivery of that
                    // reset takes the null path here, so the same error is not shown twice.
                    bankingReloadFragment22.getViewModel().getErrorLiveData().setValue(null);
                    return;
                }
                return;
        }
    }
}
