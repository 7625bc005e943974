/*
 * Observer for PincodeActivity with two reactions chosen by caseId. Id 0 takes a Boolean and, when
 * it is true, opens PincodeSettingActivity tagged with the PINCODE_ENABLE transaction type; false
 * does nothing. Any other id takes a LockTime, shows the locked dialog with its minutes and
 * seconds, and launches the same refresh continuation that PincodeObserver uses.
 */
package app.dispatch;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.model.LockTime;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel;

import app.dialog.ErrorDialog;
import coroutines.CoroutineLauncher;

public final class PincodeResultObserver implements Observer {
    // Selects which observer action this instance runs.
    public final int caseId;
    public final PincodeActivity activity;

    public PincodeResultObserver(PincodeActivity pincodeActivity, int i) {
        this.caseId = i;
        this.activity = pincodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                PincodeActivity pincodeActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = PincodeActivity.DEFAULT_VALUE;
                // Only true starts the setting screen. The enum travels under EXTRA_TAG, as it
                // does in AppSettingPincodeClickListener.
                if (bool.booleanValue()) {
                    TransactionType transactionType = TransactionType.PINCODE_ENABLE;
                    Intent intent = new Intent(pincodeActivity, PincodeSettingActivity.class);
                    intent.putExtra("EXTRA_TAG", transactionType);
                    pincodeActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                PincodeActivity pincodeActivity2 = this.activity;
                // The LockTime must be non-null, because the getMinute call below would throw on
                // null.
                LockTime lockTime = (LockTime) obj;
                int i2 = PincodeActivity.DEFAULT_VALUE;
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(pincodeActivity2);
                errorDialogBuilder.setFormattedMessage(R.string.error_pincode_locked, lockTime.getMinute(), lockTime.getSecond());
                // The dialog is shown before the refresh is launched, and both happen on every
                // emission, so a repeated LockTime shows the dialog again each time.
                errorDialogBuilder.showCloseDialog();
                PincodeViewModel viewModel = pincodeActivity2.getViewModel();
                CoroutineLauncher.launch(viewModel, null, new PincodeRefreshContinuation(viewModel, null), 3);
                return;
        }
    }
}
