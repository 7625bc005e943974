/*
 * Splash-screen callbacks selected by classId. As an activity-result callback it continues
 * start-up after an OK result, opening ForceNoticeActivity first when the current agreement state
 * asks for it, and finishes the splash otherwise. As an observer, classId 1 checks the loaded
 * OverallSetting to choose between StartActivity and a PostSettingCheckJob; any other classId
 * shows an API error dialog.
 */
package app.startup;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;
import app.model.AppSetting;
import app.model.ForceNoticeState;
import app.model.OverallSetting;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;
import jp.elrirel.wallet.presentation.view.start.SplashViewModel;
import jp.elrirel.wallet.presentation.view.start.StartActivity;

import app.result.ActivityResultChecker;

public final class SplashLaunchHandler implements androidx.activity.result.ActivityResultCallback<ActivityResult>, androidx.lifecycle.Observer {
    public final int classId;
    public final SplashActivity activity;

    public SplashLaunchHandler(SplashActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SplashActivity activity = this.activity;
        if (ActivityResultChecker.isOk(result)) {
            // Reads the ViewModel's latest agreement value rather than anything in the result.
            ForceNoticeState state = (ForceNoticeState) activity.getViewModel().getAgreement().getValue();
            // handled stays null only when state is null, so proceed runs exactly once on either
            // path.
            Unit handled = null;
            if (state != null) {
                if (state.hasForceNotice) {
                    TransactionType type = TransactionType.FORCE_NOTICE;
                    ActivityResultLauncher launcher = activity.forceNoticeLauncher;
                    Intent intent = new Intent(activity, ForceNoticeActivity.class);
                    // The transaction type and the whole state travel as extras to
                    // ForceNoticeActivity.
                    intent.putExtra("EXTRA_TRAN_TYPE_TAG", type);
                    intent.putExtra("EXTRA_TAG", state);
                    launcher.launch(intent);
                } else {
                    activity.proceed();
                }
                handled = Unit.INSTANCE;
            }
            if (handled == null) {
                activity.proceed();
            }
        } else {
            // Any non-OK result ends the splash activity.
            activity.finish();
        }
    }

    @Override
    public final void onChanged(Object object) {
        // classId is fixed at construction; only 1 is singled out, and every other value takes the
        // error path.
        switch (classId) {
            case 1:
                {
                    SplashActivity activity = this.activity;
                    OverallSetting setting = (OverallSetting) object;
                    AppSetting appSetting = setting.getAppSetting();
                    // Setup counts as complete only with a wallet number, agreed terms, a finished
                    // tutorial, a JWT, and a PIN set when PIN mode is the default. For example, a
                    // null AppSetting gives a null wallet number, so the check fails before
                    // isDefaultUsePincodeMode is reached.
                    if (!((appSetting == null ? null : appSetting.getWalletNo()) != null && setting.isTermAgree() && setting.isFinishedTutorial() && setting.getHasJwt() && (!appSetting.isDefaultUsePincodeMode() || setting.isPincodeSetting()))) {
                        activity.startActivity(new Intent(activity, StartActivity.class));
                        activity.finish();
                    } else {
                        SplashViewModel viewModel = activity.getViewModel();
                        // Complete setup continues in the ViewModel with a PostSettingCheckJob.
                        CoroutineLauncher.launch(viewModel, null, new PostSettingCheckJob(viewModel, null), 3);
                    }
                    return;
                }
            default:
                {
                    SplashActivity activity = this.activity;
                    ApiErrorHandler error = (ApiErrorHandler) object;
                    // The activity's pre-draw listener is detached from the content view before
                    // the error dialog appears; the content value must be a View, or the cast
                    // fails.
                    Object content = activity.content.getValue();
                    ((View) content).getViewTreeObserver().removeOnPreDrawListener(activity.preDrawListener);
                    ErrorDialog.Builder builder = new ErrorDialog.Builder(activity);
                    builder.setErrorMessage(error);
                    builder.show();
                    return;
                }
        }
    }
}
