/*
 * Click handler for two entries of a bottom sheet shown over MainActivity. A clickKind of 0 checks
 * the current user before it starts the refund flow through the pincode screen, and any other
 * value starts the campaign application. Both paths close the sheet at the end, even when a check
 * stops the flow or there is no user yet.
 */
package app.listeners;

import android.view.View;

import app.click.OpenRefundApplyAction;
import app.common.PincodeLauncherKt;
import app.dialog.ErrorDialog;
import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.User;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final OtherSelectionBottomSheet owner;
    public final MainActivity activity;
    /**
     * 0 picks the refund path; every other value picks the campaign path.
     */
    public final int clickKind;


    public HomeMenuClickListener(OtherSelectionBottomSheet owner, MainActivity mainActivity, int kind) {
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
                // The user is read from the view model at click time, so a user that has not
                // loaded yet gives null.
                User user = mainActivity.getMainViewModel().getUser().getValue();
                // When the user is null, no dialog or screen opens, and the sheet is still
                // dismissed. Otherwise the checks run in order and stop at the first one that
                // fails: an inactive account, then a missing email, then an unverified user.
                if (user != null) {
                    if (!mainActivity.isActiveUser()) {
                        ErrorDialog.showErrorDialog(mainActivity, mainActivity.isApplyingQuitUser(), false);
                    } else if (!user.getHasEmail()) {
                        mainActivity.showNotVerifiedLoginDialog();
                    } else if (!user.isVerified()) {
                        mainActivity.showNotVerifiedDialog(TransactionType.REFUND);
                    } else {
                        // The balance may not be loaded yet: a null OverallSetting gives a null
                        // AppSetting, which is passed to startPincodeActivity as it is.
                        OverallSetting it = mainActivity.getMainViewModel().getBalance().getValue();
                        AppSetting overallSetting = it == null ? null : it.getAppSetting();
                        mainActivity.getPincodeNavigator();
                        // The refund goes through the pincode screen with TransactionType.REFUND,
                        // the activity's pincode result observer and an OpenRefundApplyAction
                        // built for this activity.
                        PincodeLauncherKt.startPincodeActivity(
                                mainActivity,
                                TransactionType.REFUND,
                                overallSetting,
                                mainActivity.getPincodeResultObserver(),
                                new OpenRefundApplyAction(mainActivity)
                        );
                    }
                }
                sheet.dismiss();
                break;
            }
            // Starts the campaign application without any of the user checks from case 0.
            default: {
                OtherSelectionBottomSheet sheet = this.owner;
                MainActivity mainActivity = this.activity;
                sg.i_2.e("this$0", sheet);
                sg.i_2.e("$activity", mainActivity);
                mainActivity.startApplyCampaign();
                sheet.dismiss();
                break;
            }
        }
    }
}
