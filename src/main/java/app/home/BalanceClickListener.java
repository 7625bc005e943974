/*
 * Handles taps on home-screen controls, choosing one of four actions by the kind fixed at
 * construction: confirm hiding the manual, reload the account, start a transfer, or open the rally
 * screen. Each action is a static helper that reads the fragment's activity, view binding and
 * MainViewModel when the tap arrives. The reload action first checks isHealthCareLoading(), and
 * when that is false it shows an error dialog built from isHealthCareFinished(). The transfer path
 * must pass, in order, the account, user-permission, enabled-balance and positive-total checks
 * before it launches the PIN screen.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import click.LoadAccountAction;
import app.click.OpenTransferSelectAction;

import app.common.PincodeLauncherKt;

import coroutines.CoroutineLauncher;

import app.dialog.ErrorDialog.ErrorDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.MainViewModel;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;

import app.dialog.ErrorDialog;

import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.ScheduledItem;
import app.model.User;
import app.model.Wallet;

public final class BalanceClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 confirms hiding the manual, 1 reloads, 2 starts a transfer,
     * and any other value (such as the 3 set on the rally row) opens the rally screen.
     */
    public final int kind;
    public final HomeFragment fragment;

    public BalanceClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                confirmHideManual(this.fragment, v);
                break;
            case 1:
                reloadBalance(this.fragment, v);
                break;
            case 2:
                startTransfer(this.fragment, v);
                break;
            default:
                openRally(this.fragment, v);
                break;
        }
    }

    private static void openRally(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        MainActivity activity = this$0.activity;
        activity.openRally();
    }

    /**
     * The reload work is attached only as the dialog's positive action, so the fragment is
     * reloaded only from that button.
     */
    private static void confirmHideManual(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        MainActivity activity = this$0.activity;
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setFormattedMessage(R.string.confirm_gone_manual);
        builder.positiveAction = new ReloadLatestLambda(this$0);
        builder.show();
    }

    /**
     * Proceeds only when isHealthCareLoading() returns true; otherwise the error dialog is shown
     * and no load is started.
     */
    private static void reloadBalance(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        if (!this$0.isHealthCareLoading()) {
            MainActivity activity = this$0.activity;
            ErrorDialog.showErrorDialog(activity, this$0.isHealthCareFinished(), false);
        } else {
            Group contentGroup = this$0.binding.contentGroup;
            // Content becomes INVISIBLE (4), so it keeps its layout space, and the loading bar
            // becomes VISIBLE (0) before the account load is launched on the view model.
            contentGroup.setVisibility(4);
            View loadingBar = this$0.binding.loadingBar;
            loadingBar.setVisibility(0);
            MainViewModel viewModel = this$0.getMainViewModel();
            CoroutineLauncher.launch(viewModel, null, new LoadAccountAction(viewModel, null), 3);
        }

    }

    /**
     * Nothing further happens when the account LiveData holds no value, or when the coupon user is
     * missing or fails checkUserPermission.
     */
    private static void startTransfer(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        MainActivity activity = this$0.activity;
        AppSetting appSetting = null;

        Wallet account = (Wallet) activity.getMainViewModel().getAccount().getValue();
        if (account != null) {
            User user = (User) activity.getMainViewModel().getCoupon().getValue();
            if (user != null && activity.checkUserPermission(user)) {
                List<ScheduledItem> balances = account.getBalances();
                // A balance counts as transferable when isEnabled() is true; a null or empty list
                // leaves the flag false, which leads to the no-transferable-balance dialog.
                boolean hasTransferable = false;
                if (balances != null && !balances.isEmpty()) {
                    for (ScheduledItem balance : balances) {
                        if (balance.isEnabled()) {
                            hasTransferable = true;
                            break;
                        }
                    }
                }

                if (!hasTransferable) {
                    ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
                    builder.setFormattedMessage(R.string.transfer_not_have_transferable_balance);
                    builder.show();
                } else if (activity.getMainViewModel().getTutorialShown()) {
                    activity.showDayUsageLimitDialog();
                } else {
                    // appSetting stays null when the balance LiveData holds no value, and that
                    // null is then passed to the PIN launcher.
                    OverallSetting dataModel = (OverallSetting) activity.getMainViewModel().getBalance().getValue();
                    if (dataModel != null) {
                        appSetting = dataModel.getAppSetting();
                    }

                    // The balances are read again from the account; a null list gives a total of
                    // 0, which leads to the zero-balance error dialog.
                    List<ScheduledItem> allBalances = account.getBalances();
                    long total;
                    if (allBalances == null) {
                        total = 0L;
                    } else {
                        ArrayList<ScheduledItem> enabledBalances = new ArrayList<>();
                        for (ScheduledItem balance : allBalances) {
                            if (balance.isEnabled()) {
                                enabledBalances.add(balance);
                            }
                        }
                        total = 0L;
                        for (ScheduledItem balance : enabledBalances) {
                            // The total adds getHeldAmount of each enabled balance, for example 300
                            // and 200 give 500; only a total above zero moves on to the PIN
                            // screen.
                            total += balance.getHeldAmount();
                        }
                    }

                    if (total > 0L) {
                        // preparePincode runs before the PIN activity starts, and
                        // OpenTransferSelectAction is passed to the launcher together with the
                        // activity's PIN result observer.
                        activity.preparePincode();
                        PincodeLauncherKt.startPincodeActivity(activity, TransactionType.TRANSFER, appSetting,
                                activity.getPincodeResultObserver(), new OpenTransferSelectAction(activity));
                    } else {
                        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
                        builder.setFormattedMessage(R.string.error_main_wallet_total_balances_zero);
                        builder.show();
                    }
                }
            }
        }
    }
}
