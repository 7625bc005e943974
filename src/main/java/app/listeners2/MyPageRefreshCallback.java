/*
 * Reacts to an activity result by kind. Kind 0 reloads the user on the view model when the result
 * is OK. Any other kind just finishes this activity on OK, without setting a result of its own.
 * Cancelled or other results leave everything untouched.
 */
package app.listeners2;

import android.app.Activity;

import jp.elrirel.wallet.presentation.view.account.MyPageActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;

import coroutines.CoroutineLauncher;
import app.result.ActivityResultChecker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MyPageRefreshCallback implements ActivityResultCallback<ActivityResult> {
    public final MyPageActivity activity;
    public final int kind;

    public MyPageRefreshCallback(MyPageActivity activity, int kind) {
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
                    // UserLoader is given only the view model; the reloaded user reaches the
                    // screen through it.
                    CoroutineLauncher.launch(viewModel, null, new app.listeners2.UserLoader(viewModel, null), 3);
                }
                return;
            }
        }
        final Activity page = activity;
        final ActivityResult it = (ActivityResult) result;
        int DEFAULT_CODE = MyPageActivity.DEFAULT_CODE;
        if (ActivityResultChecker.isResultOk(it)) {
            // Unlike MyPageFinishCallback, no result or data is forwarded before finishing.
            page.finish();
        }
    }
}
