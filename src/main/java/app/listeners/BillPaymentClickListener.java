/*
 * Click handler for OtherSelectionBottomSheet's items, selected by the action number. Action 0
 * checks the wallet, the app setting, the user's status and the tutorial state before it starts a
 * utility bill payment or one of its detours. Any other action opens the rally screen. Either way
 * the sheet is dismissed afterwards.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.dialog.ErrorDialog;
import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.Wallet;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity;

/**
 * One instance is built per item, and the action fixes which branch onClick takes.
 */
public final class BillPaymentClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;
    public final OtherSelectionBottomSheet owner;

    public BillPaymentClickListener(OtherSelectionBottomSheet otherSelectionBottomSheet, MainActivity mainActivity, int action) {
        this.action = action;
        this.owner = otherSelectionBottomSheet;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OtherSelectionBottomSheet owner = this.owner;
        MainActivity activity = this.activity;
        int action = this.action;
        switch (action) {
            case 0:
                // If the wallet or the app setting is not loaded yet, nothing is shown, but the
                // sheet is still dismissed below.
                Wallet wallet = activity.getMainViewModel().getAccount().getValue();
                if (wallet != null) {
                    OverallSetting overallSetting = activity.getMainViewModel().getBalance().getValue();
                    AppSetting appSetting = overallSetting != null ? overallSetting.getAppSetting() : null;
                    if (appSetting != null) {
                        // The checks run in order, and the first one that matches wins. Example:
                        // an active user whose wallet is not depleted and whose tutorialShown flag
                        // is true gets the day usage limit dialog, even if the never-display flag
                        // is set.
                        if (!activity.isActiveUser()) {
                            ErrorDialog.showErrorDialog(activity, activity.isApplyingQuitUser(), false);
                        } else if (wallet.isDepleted()) {
                            ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(activity);
                            errorDialogBuilder.setFormattedMessage(R.string.error_main_wallet_total_balances_zero);
                            errorDialogBuilder.show2();
                        } else if (activity.getMainViewModel().getTutorialShown()) {
                            activity.showDayUsageLimitDialog();
                        } else if (appSetting.isNeverDisplayNextTimeActPayUtilityBillsTutorial()) {
                            activity.startUtilityBillsPayment();
                        } else {
                            // Show the tutorial first; it continues with the payment afterwards.
                            TransactionType type = TransactionType.PAYMENT_ACT_UTILITY_BILLS_FROM_TUTORIAL;
                            ActivityResultLauncher<Intent> launcher = activity.getTransactionLauncher();
                            Intent intent = new Intent(activity, TutorialActivity.class);
                            // The transaction type travels with the intent, so the result
                            // delivered to the activity's transaction launcher can continue the
                            // payment.
                            intent.putExtra("EXTRA_TRANSACTION_TYPE", type);
                            launcher.launch(intent);
                        }
                    }
                }
                // Dismissal happens on every action-0 outcome, including when nothing was shown.
                owner.dismiss();
                return;
            default:
                activity.openRally();
                owner.dismiss();
                return;
        }
    }
}
