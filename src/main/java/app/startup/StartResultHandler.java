/*
 * Serves StartActivity as both a result callback and an error observer. An OK result writes terms
 * agreement and tutorial completion as true into the stored preferences, then sets the view
 * model's ready value to true; any other result is ignored. An observed ApiErrorHandler dismisses
 * the loading dialog and shows the error in a close dialog.
 */
package app.startup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.secure.AppConfig;
import app.listeners.LoadingDialog;
import app.dialog.ErrorDialog;
import app.model.ApiErrorHandler;
import app.result.ActivityResultChecker;
import app.usecase.AppStartUseCase;

import jp.elrirel.wallet.presentation.view.start.StartActivity;
import jp.elrirel.wallet.presentation.view.start.StartViewModel;

import app.util.Logger2;

import sg.i_2;

public final class StartResultHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final StartActivity activity;

    public StartResultHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        StartActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        i_2.e("this$0", activity);
        i_2.d("it", result);
        if (ActivityResultChecker.isOk(result)) {
            Logger2.log("ログインから戻ってきたので完了処理をします。");
            StartViewModel model = activity.getViewModel();
            AppStartUseCase useCase = model.getUseCase();
            AppConfig config = useCase.getRepository().getPreferences();
            // Both preference flags are written before ready is set, so anything reacting to ready
            // finds them already stored.
            config.getStore().putBoolean(config.getTermAgreeKey(), true);
            AppConfig config1 = useCase.getRepository().getPreferences();
            config1.getStore().putBoolean(config1.getFinishedTutorialKey(), true);
            // setValue publishes the change synchronously, which needs this callback to run on the
            // main thread.
            model.getMutableReady().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onChanged(Object o) {
        StartActivity activity = this.activity;
        ApiErrorHandler error = (ApiErrorHandler) o;
        i_2.e("this$0", activity);
        ((LoadingDialog) activity.contentView.getValue()).dismiss();
        ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
        i_2.d("it", error);
        builder.setErrorMessage(error);
        builder.showCloseDialog();
    }
}
