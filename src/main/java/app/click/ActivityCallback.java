/*
 * Routes activity results, LiveData changes and a Play task completion back into MainActivity,
 * choosing behaviour by the actionId fixed at construction. For activity results, id 0 handles a
 * return from a screen that may ask for logout or account removal, and any other id starts a
 * reload only on an OK result. In onChanged, ids 2, 3 and 4 and the default branch each cast the
 * value to a different type, so each observer must be registered on LiveData whose value type
 * matches its id. Completion of the review task logs an analytics event.
 */
package app.click;

import android.os.Bundle;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import coroutines.CoroutineLauncher;

import app.listeners.BundleUtils;
import app.listeners.ClickDispatcher;
import app.listeners.ReloadSelectionBottomSheet;
import app.dialog.ErrorDialog;
import app.databinding.MainBinding;
import app.model.OverallSetting;
import app.model.PremiumCouponReloadInfo;
import app.model.ServiceType;
import app.wallet.integration.AnalyticsLogger;

import app.util.Logger2;
import app.result.ActivityResultChecker;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.MainViewModel;

/**
 * One class serves several callback roles, so an instance is only meaningful for the interface
 * method its actionId was chosen for.
 */
public final class ActivityCallback implements ActivityResultCallback<ActivityResult>, Observer, OnCompleteListener {
    /**
     * Selects the branch in onActivityResult and onChanged; onComplete does not read it.
     */
    public final int actionId;
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // Only 0 is special here; any other id falls into the reload branch.
        switch (this.actionId) {
            case 0: {
                MainActivity mainActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                sg.i_2.e("this$0", mainActivity);
                sg.i_2.d("it", result);
                // Logout and account removal are only honoured on an OK result that carries an
                // Intent; both flags default to false, so a missing extra counts as neither.
                if (ActivityResultChecker.isOk(result)) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        boolean isLogout = intent.getBooleanExtra("KEY_LOGOUT_PROCESS", false);
                        boolean isQuitAccount = intent.getBooleanExtra("KEY_QUIT_ACCOUNT_PROCESS", false);
                        // Logout is checked first, so if both flags are true only the logout
                        // cleaner runs. The helper shown here is hidden again in several onChanged
                        // branches of this class.
                        if (isLogout) {
                            mainActivity.getHelper().show();
                            MainViewModel mainViewModel = mainActivity.getMainViewModel();
                            CoroutineLauncher.launch(mainViewModel, null, new LogoutDataCleaner(mainViewModel, null), 3);
                            // Returning skips the refresh below, leaving the rest of the flow to
                            // the coroutine.
                            return;
                        } else if (isQuitAccount) {
                            mainActivity.getHelper().show();
                            MainViewModel mainViewModel = mainActivity.getMainViewModel();
                            CoroutineLauncher.launch(mainViewModel, null, new RemoveLocalDataAction(mainViewModel, null), 3);
                            return;
                        }
                    }
                    // Reached on an OK result with no Intent or with neither flag set; refreshed
                    // is cleared before refresh is called.
                    mainActivity.getMainViewModel().setRefreshed(false);
                    mainActivity.getMainViewModel().refresh();
                    return;
                }
                // A non-OK result, such as a cancelled screen, still refreshes the main view
                // model.
                mainActivity.getMainViewModel().setRefreshed(false);
                mainActivity.getMainViewModel().refresh();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                sg.i_2.e("this$0", mainActivity);
                sg.i_2.d("it", result);
                // A non-OK result does nothing here; only OK starts the reload coroutine.
                if (ActivityResultChecker.isOk(result)) {
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    CoroutineLauncher.launch(mainViewModel, null, new ActivityResultReloadAction(mainViewModel, null), 3);
                    return;
                }
                return;
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases 2, 3 and 4 and the default cast the value to Boolean, OverallSetting, Boolean and
        // PremiumCouponReloadInfo, so a mismatched registration fails with ClassCastException.
        switch (this.actionId) {
            case 2: {
                MainActivity mainActivity = this.activity;
                Boolean showReload = (Boolean) obj;
                sg.i_2.e("this$0", mainActivity);
                mainActivity.getHelper().hide();
                sg.i_2.d("it", showReload);
                // Unboxing means a null value throws. On false only the helper is hidden and no
                // sheet appears.
                if (showReload.booleanValue()) {
                    new ReloadSelectionBottomSheet().show(mainActivity, ServiceType.None);
                    return;
                }
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                OverallSetting overallSetting = (OverallSetting) obj;
                sg.i_2.e("this$0", mainActivity);
                // The fab listener is rebuilt on each new setting so it captures the latest
                // OverallSetting; a null binding ends in the throw below instead of a silent skip.
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding != null) {
                    mainBinding.fab.setOnClickListener(new ClickDispatcher(3, mainActivity, overallSetting));
                    return;
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                // The Boolean is never read, so any emission, true or false, shows the logout
                // success dialog whose positive action opens the start screen.
                Boolean loggedOut = (Boolean) obj;
                sg.i_2.e("this$0", mainActivity);
                mainActivity.getHelper().hide();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(mainActivity);
                errorDialogBuilder.setMessage(R.string.logout_success_message);
                errorDialogBuilder.positiveAction = new OpenStartActivityAction(mainActivity);
                errorDialogBuilder.show2();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                PremiumCouponReloadInfo premiumCouponReloadInfo = (PremiumCouponReloadInfo) obj;
                sg.i_2.e("this$0", mainActivity);
                mainActivity.getHelper().hide();
                // getClass() makes a null value throw before the sheet is shown; the info's
                // contents are not otherwise used.
                premiumCouponReloadInfo.getClass();
                new ReloadSelectionBottomSheet().show(mainActivity, ServiceType.None);
                return;
            }
        }
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        // OnCompleteListener is called on success and on failure alike, and the task result is not
        // inspected, so the event is logged either way.
        MainActivity mainActivity = this.activity;
        sg.i_2.e("this$0", mainActivity);
        sg.i_2.e("$noName_0", task);
        Logger2.debug("レビュー終了");
        // A null analytics field ends in the throw below rather than skipping the event.
        AnalyticsLogger analyticsLogger = mainActivity.analytics;
        if (analyticsLogger != null) {
            Bundle bundle = BundleUtils.createBundle("Firebase analytics イベント送信 app_review アプリレビューダイアログ表示", new Object[0], "screen_name", "アプリレビューダイアログ表示");
            analyticsLogger.log("app_review", bundle);
            return;
        }
        sg.i_2.k("analytics");
        throw null;
    }
}
