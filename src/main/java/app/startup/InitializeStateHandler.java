/*
 * Feeds screen results and observed Boolean values back into InitializeActivity, branching on the
 * kind value given at construction. For results, kind 0 reloads settings on OK and any other kind
 * opens account setting on OK, while a non-OK result finishes the activity in both cases. For
 * observed Booleans, kind 2 reacts only to true by logging the end of push opt-in and starting
 * SetDefaultUsePointContinuation, while any other kind reloads settings whatever the value.
 */
package app.startup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.result.ActivityResultChecker;
import app.wallet.integration.AnalyticsLogger;

import coroutines.CoroutineLauncher;

import jp.elrirel.wallet.presentation.view.start.InitializeActivity;
import jp.elrirel.wallet.presentation.view.start.InitializeViewModel;

import sg.i_2;

public final class InitializeStateHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final int kind;
    public final InitializeActivity activity;

    public InitializeStateHandler(InitializeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        switch (kind) {
            case 0:
                {
                    InitializeActivity activity = this.activity;
                    ActivityResult result = (ActivityResult) o;
                    i_2.e("this$0", activity);
                    i_2.d("it", result);
                    if (ActivityResultChecker.isOk(result)) {
                        activity.getViewModel().loadSettings();
                    } else {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    InitializeActivity activity = this.activity;
                    ActivityResult result = (ActivityResult) o;
                    i_2.e("this$0", activity);
                    i_2.d("it", result);
                    if (ActivityResultChecker.isOk(result)) {
                        activity.launchAccountSetting();
                    } else {
                        activity.finish();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 2:
                {
                    InitializeActivity activity = this.activity;
                    Boolean enabled = (Boolean) o;
                    i_2.e("this$0", activity);
                    i_2.d("it", enabled);
                    // A false value is ignored; auto-unboxing in this test throws
                    // NullPointerException if the observed Boolean is null.
                    if (enabled) {
                        AnalyticsLogger logger = activity.analytics;
                        if (logger == null) {
                            i_2.k("analytics");
                            throw null;
                        }
                        // The opt-in end is logged before the coroutine starts, so the log entry
                        // never depends on the coroutine's outcome.
                        logger.logPopinfoOptInEnd();
                        InitializeViewModel model = activity.getViewModel();
                        CoroutineLauncher.launch(model, null, new SetDefaultUsePointContinuation(model, null), 3);
                    }
                    return;
                }
            default:
                {
                    InitializeActivity activity = this.activity;
                    // The Boolean is not read: any change, true or false, triggers a settings
                    // reload.
                    Boolean enabled = (Boolean) o;
                    i_2.e("this$0", activity);
                    activity.getViewModel().loadSettings();
                    return;
                }
        }
    }
}
