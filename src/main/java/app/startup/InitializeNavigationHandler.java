/*
 * Moves InitializeActivity through login and the forced-notice check, choosing each branch by the
 * kind value given at construction. In onActivityResult, kind 0 reloads settings on an OK result,
 * and any other kind reads the login outcome to either run the forced-notice check or open the
 * account-attention screen. In onChanged, kind 2 takes a ForceNoticeState and either shows the
 * notice screen or starts the wallet fetch, while any other kind shows the observed
 * ApiErrorHandler in an error dialog. Every non-OK result finishes the activity.
 */
package app.startup;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import app.model.ApiErrorHandler;
import app.model.ForceNoticeState;
import app.dialog.ErrorDialog;
import app.result.ActivityResultChecker;

import kotlin.Unit;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity;
import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;
import jp.elrirel.wallet.presentation.view.start.InitializeActivity;
import jp.elrirel.wallet.presentation.view.start.InitializeViewModel;

import coroutines.CoroutineLauncher;

import sg.i_2;

public final class InitializeNavigationHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final int kind;
    public final InitializeActivity activity;

    public InitializeNavigationHandler(InitializeActivity activity, int kind) {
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
                    int flag = InitializeActivity.DEFAULT_TAG;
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
                    int flag = InitializeActivity.DEFAULT_TAG;
                    i_2.e("this$0", activity);
                    i_2.d("it", result);
                    if (ActivityResultChecker.isOk(result)) {
                        // Missing result data is handled like a successful login: unit stays null,
                        // so the forced-notice check below still runs.
                        Intent data = result.getData();
                        Unit unit;
                        if (data == null) {
                            unit = null;
                        } else {
                            // An absent KEY_LOGIN_SUCCESS extra defaults to false and so sends the
                            // user to the account-attention screen.
                            if (data.getBooleanExtra("KEY_LOGIN_SUCCESS", false)) {
                                InitializeViewModel model = activity.getViewModel();
                                CoroutineLauncher.launch(model, null, new CheckForceNoticeContinuation(model, null), 3);
                            } else {
                                activity.startActivity(new Intent(activity, UserAccountAttentionActivity.class));
                                // Finishing right after starting the attention screen leaves that
                                // screen in place of the initializer.
                                activity.finish();
                            }
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            InitializeViewModel model = activity.getViewModel();
                            CoroutineLauncher.launch(model, null, new CheckForceNoticeContinuation(model, null), 3);
                        }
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
                    ForceNoticeState state = (ForceNoticeState) o;
                    int flag = InitializeActivity.DEFAULT_TAG;
                    i_2.e("this$0", activity);
                    // Only isRequired decides the branch; when it is set, the whole state object
                    // travels to ForceNoticeActivity under EXTRA_TAG together with the
                    // FORCE_NOTICE transaction type.
                    if (state.isRequired) {
                        TransactionType transactionType = TransactionType.FORCE_NOTICE;
                        ActivityResultLauncher launcher = activity.forceNoticeLauncher;
                        i_2.e("transactionType", transactionType);
                        i_2.e("launcher", launcher);
                        Intent intent = new Intent(activity, ForceNoticeActivity.class);
                        intent.putExtra("EXTRA_TRAN_TYPE_TAG", transactionType);
                        intent.putExtra("EXTRA_TAG", state);
                        launcher.launch(intent);
                    } else {
                        // No notice is required, so startup continues straight to the wallet
                        // fetch.
                        InitializeViewModel model = activity.getViewModel();
                        CoroutineLauncher.launch(model, null, new GetWalletContinuation(model, null), 3);
                    }
                    return;
                }
            default:
                {
                    InitializeActivity activity = this.activity;
                    ApiErrorHandler error = (ApiErrorHandler) o;
                    int flag = InitializeActivity.DEFAULT_TAG;
                    i_2.e("this$0", activity);
                    // The dialog is built on this activity and filled from the error before it is
                    // shown; this branch does not finish the activity.
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                    i_2.d("it", error);
                    builder.setErrorMessage(error);
                    builder.showCloseDialog();
                    return;
                }
        }
    }
}
