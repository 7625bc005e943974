/*
 * Handles MainActivity's activity results and its LiveData changes for notices, errors, logout and
 * reloads, with onChanged picking its branch by actionId. An OK activity result starts payment.
 * For a latest notice, the notice version is compared with the version the user chose to skip in
 * shared preferences, and either a web-view dialog is shown or home loading starts at once; with
 * no notice, the app review setting is loaded instead. The remaining branches hide the helper and
 * then open the start screen, a reload bottom sheet or a voucher code input dialog.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.InputFieldBinding3;
import app.databinding.WebViewCheckBinding;
import app.dialog.DismissCallbackListener;
import app.dialog.NoticeCheckListener;
import app.dialog.NoticeDialogController;
import app.dialog.SoftInputClickListener;
import app.listeners.ReloadSelectionBottomSheet;
import app.model.ApiErrorHandler;
import app.model.ServiceType;
import app.secure.AppConfig;
import coroutines.CoroutineLauncher;

import dialogs.DialogActionListener;
import app.util.Logger2;
import app.result.ActivityResultChecker;
import voucher.AuthCredentialRequest;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.LatestNotice;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.MainViewModel;
import jp.elrirel.wallet.presentation.view.start.StartActivity;

public final class MainEventHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final int actionId;
    public final MainActivity activity;

    public MainEventHandler(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // actionId is not checked here, so every instance starts payment on an OK result.
        MainActivity mainActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        sg.i_2.e("this$0", mainActivity);
        sg.i_2.d("it", result);
        if (ActivityResultChecker.isOk(result)) {
            mainActivity.startPayment();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases 1, 2 and 3 and the default expect ApiErrorHandler, LatestNotice, Boolean and
        // Boolean; case 1 does not read the error and only hides the helper.
        switch (this.actionId) {
            case 1: {
                MainActivity mainActivity = this.activity;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", mainActivity);
                mainActivity.getHelper().hide();
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                LatestNotice latestNotice = (LatestNotice) obj;
                sg.i_2.e("this$0", mainActivity);
                // A null notice means there is nothing to show, so the flow moves on to the
                // review-setting check.
                if (latestNotice == null) {
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    CoroutineLauncher.launch(mainViewModel, null, new AppReviewSettingLoader(mainViewModel, null), 3);
                    return;
                }
                NoticeDialogController noticeDialogController = mainActivity.latestNoticeDialog;
                if (noticeDialogController == null) {
                    sg.i_2.k("latestNoticeDialog");
                    throw null;
                }
                // The same action is run directly when the notice is skipped or from the dismiss
                // listener when it is shown, so home loading follows in both paths.
                StartHomeLoadAction startHomeLoadAction = new StartHomeLoadAction(mainActivity);
                AppConfig appConfig = noticeDialogController.getCallbacks().getServiceRepository().getSharedPrefsDataSource();
                String versionKey = appConfig.getNoticeKey();
                // A missing key reads as 0, so any notice with a positive version is shown until
                // skipped. Example: skipped 3 and notice 4 shows the dialog; skipped 4 and notice
                // 4 goes straight to home loading.
                int skippedVersion = appConfig.getPrefs().getInt(versionKey, 0);
                Logger2.debug("次回表示しないを指定したversion=" + skippedVersion + " お知らせのversion=" + latestNotice.getVersion());
                if (skippedVersion < latestNotice.getVersion()) {
                    noticeDialogController.setActivity(mainActivity);
                    // The layout is inflated anew on each notice and stored on the controller,
                    // replacing any earlier binding.
                    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(mainActivity), R.layout.dialog_latest_notice, null, false);
                    sg.i_2.d("inflate(LayoutInflater.f…test_notice, null, false)", inflated);
                    noticeDialogController.binding = (WebViewCheckBinding) inflated;
                    WebView webView = noticeDialogController.binding.webView;
                    webView.setWebViewClient(noticeDialogController.new NoticeWebViewClient());
                    // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the notice page is loaded from
                    // the network rather than from cache.
                    webView.getSettings().setCacheMode(2);
                    webView.loadUrl(latestNotice.getUrl());
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    ViewDataBinding viewDataBinding = noticeDialogController.binding;
                    if (viewDataBinding != null) {
                        View view = viewDataBinding.getRoot();
                        builder.setView(view);
                        builder.setTitle(R.string.dialog_notice_title);
                        // However the dialog closes, the dismiss listener runs the home-loading
                        // action, so startup continues after the notice.
                        builder.setOnDismissListener(new DismissCallbackListener(startHomeLoadAction));
                        AlertDialog dialog = builder.create();
                        WebViewCheckBinding webViewCheckBinding = noticeDialogController.binding;
                        if (webViewCheckBinding != null) {
                            // The submit handler is given the controller, the notice and the
                            // created dialog, which is why it is attached only after create().
                            webViewCheckBinding.submitButton.setOnClickListener(new NoticeCheckListener(noticeDialogController, latestNotice, dialog));
                            dialog.show();
                            return;
                        }
                        sg.i_2.k("binding");
                        throw null;
                    }
                    sg.i_2.k("binding");
                    throw null;
                }
                startHomeLoadAction.invoke();
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                // The Boolean is not read; any emission closes MainActivity and opens
                // StartActivity.
                Boolean finished = (Boolean) obj;
                sg.i_2.e("this$0", mainActivity);
                mainActivity.getHelper().hide();
                mainActivity.startActivity(new Intent(mainActivity, StartActivity.class));
                // Finishing after starting the new screen removes MainActivity from the back
                // stack.
                mainActivity.finish();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                Boolean showReload = (Boolean) obj;
                sg.i_2.e("this$0", mainActivity);
                mainActivity.getHelper().hide();
                sg.i_2.d("it", showReload);
                // True opens the reload sheet; false asks for a voucher code instead.
                if (showReload.booleanValue()) {
                    new ReloadSelectionBottomSheet().show(mainActivity, ServiceType.None);
                    return;
                }
                AuthCredentialRequest authCredentialRequest = new AuthCredentialRequest(mainActivity, new OnCodeScannedAction(mainActivity));
                ((InputFieldBinding3) authCredentialRequest.binding).label.setText(((Context) authCredentialRequest.context).getString(R.string.dialog_input_voucher_code_overview));
                AlertDialog.Builder builder = new AlertDialog.Builder((Context) authCredentialRequest.context);
                View view = ((InputFieldBinding3) authCredentialRequest.binding).getRoot();
                builder.setView(view);
                DialogActionListener okListener = new DialogActionListener(3, authCredentialRequest);
                builder.setPositiveButton(R.string.dialog_ok, okListener);
                SoftInputClickListener cancelListener = new SoftInputClickListener(4, authCredentialRequest);
                builder.setNegativeButton(R.string.dialog_cancel, cancelListener);
                // Back and outside touches cannot cancel the dialog, leaving the OK and Cancel
                // buttons as the way out.
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                // getWindow() can return null, hence the check. Mode 4 is
                // SOFT_INPUT_STATE_VISIBLE, so the keyboard opens with the dialog.
                if (window != null) {
                    window.setSoftInputMode(4);
                }
                dialog.show();
                return;
            }
        }
    }
}
