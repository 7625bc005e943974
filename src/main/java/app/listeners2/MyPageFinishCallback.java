/*
 * Handles an activity result in one of two ways chosen by kind. Kind 0 reloads app settings on the
 * view model after a successful result. Any other kind passes the successful result's data back to
 * this activity's caller and then finishes. Non-OK results are ignored in both paths.
 */
package app.listeners2;

import android.app.Activity;

import jp.elrirel.wallet.presentation.view.account.MyPageActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;

import coroutines.CoroutineLauncher;
import app.result.ActivityResultChecker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MyPageFinishCallback implements ActivityResultCallback<ActivityResult> {
    public final MyPageActivity activity;
    public final int kind;

    public MyPageFinishCallback(MyPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 0: {
                final MyPageActivity page = activity;
                final ActivityResult it = (ActivityResult) result;
                int DEFAULT_CODE = MyPageActivity.DEFAULT_CODE;
                if (ActivityResultChecker.isResultOk(it)) {
                    final MyPageViewModel viewModel = page.getViewModel();
                    // The loader receives only the view model; any refreshed setting is picked up
                    // through it and is not returned to this callback.
                    CoroutineLauncher.launch(viewModel, null, new AppSettingLoader(viewModel, null), 3);
                }
                return;
            }
        }
        final Activity page = activity;
        final ActivityResult it = (ActivityResult) result;
        int DEFAULT_CODE = MyPageActivity.DEFAULT_CODE;
        if (ActivityResultChecker.isResultOk(it)) {
            // -1 is Activity.RESULT_OK
            page.setResult(-1, it.getData());
            // setResult is called before finish, so the caller receives RESULT_OK together with
            // the forwarded intent.
            page.finish();
        }
    }
}
