/*
 * Drives MainActivity's startup reactions: an OK activity result starts utility bills payment, and
 * observed values decide whether to set up the session or return to the splash screen, bind the
 * toolbar buttons to the current wallet, prompt for email verification and request an in-app
 * review. For a ready session it saves a wallet passed in the launching Intent or else loads
 * coupons, requests the messaging token, verifies any pending email token and refreshes the view
 * model.
 */
package app.click;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import app.databinding.MainBinding;
import app.dialog.ErrorDialog;
import app.listeners.MainScreenCallbacks;
import app.listeners.ViewClickListener;
import app.model.Wallet;
import app.wallet.integration.PushNotificationSetting;
import app.wallet.integration.PushTokenListener;

import java.io.Serializable;

import click.CouponLoader;
import coroutines.CoroutineLauncher;
import kotlin.Unit;

import app.util.Logger2;
import app.result.ActivityResultChecker;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.MainViewModel;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;

public final class MainStartupHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final int actionId;
    public final MainActivity activity;

    public MainStartupHandler(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // actionId is ignored here, so every OK result starts the utility bills payment.
        MainActivity mainActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        sg.i_2.e("this$0", mainActivity);
        sg.i_2.d("it", result);
        if (ActivityResultChecker.isOk(result)) {
            mainActivity.startUtilityBillsPayment();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases 1, 2 and 3 and the default expect Boolean, Wallet, Boolean and Boolean; only the
        // default case tolerates a null value.
        switch (this.actionId) {
            case 1: {
                MainActivity mainActivity = this.activity;
                Boolean isReady = (Boolean) obj;
                sg.i_2.e("this$0", mainActivity);
                sg.i_2.d("isReady", isReady);
                if (isReady.booleanValue()) {
                    // A missing extra, or anything under EXTRA_WALLET_TAG that is not a Wallet,
                    // counts as no wallet.
                    Serializable serializableExtra = mainActivity.getIntent().getSerializableExtra("EXTRA_WALLET_TAG");
                    Wallet wallet;
                    if (serializableExtra instanceof Wallet) {
                        wallet = (Wallet) serializableExtra;
                    } else {
                        wallet = null;
                    }
                    // unit records whether the wallet branch ran; if it stays null coupons are
                    // loaded instead, so exactly one of the two coroutines starts.
                    Unit unit = null;
                    if (wallet != null) {
                        MainViewModel mainViewModel = mainActivity.getMainViewModel();
                        CoroutineLauncher.launch(mainViewModel, null, new SaveSpecificWalletAction(mainViewModel, wallet, null), 3);
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        MainViewModel mainViewModel = mainActivity.getMainViewModel();
                        CoroutineLauncher.launch(mainViewModel, null, new CouponLoader(mainViewModel, null), 3);
                    }
                    // A null firebase or pushNotification field throws before the token request is
                    // made.
                    if (mainActivity.firebase == null) {
                        sg.i_2.k("firebase");
                        throw null;
                    }
                    PushNotificationSetting pushNotificationSetting = mainActivity.pushNotification;
                    if (pushNotificationSetting == null) {
                        sg.i_2.k("pushNotification");
                        throw null;
                    }
                    // The token is passed on to the push listener once it arrives.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(mainActivity, pushNotificationSetting));
                    // A pending email verification token is checked in its own coroutine;
                    // refresh() below runs on every ready emission, with or without a token.
                    String token = mainActivity.emailVerifyToken;
                    if (token != null) {
                        MainViewModel mainViewModel = mainActivity.getMainViewModel();
                        CoroutineLauncher.launch(mainViewModel, null, new VerifyEmailTokenAction(mainViewModel, token, null), 3);
                    }
                    mainActivity.getMainViewModel().refresh();
                } else {
                    // A session that is not ready goes back to the splash screen and MainActivity
                    // is closed.
                    mainActivity.startActivity(new Intent(mainActivity, SplashActivity.class));
                    mainActivity.finish();
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                Wallet wallet = (Wallet) obj;
                sg.i_2.e("this$0", mainActivity);
                sg.i_2.d("wallet", wallet);
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding != null) {
                    // Both toolbar buttons are rebound on each wallet change so the first captures
                    // the latest wallet; a null binding at either step throws.
                    mainBinding.firstToolbarButton.setOnClickListener(new ActionClickListener(0, mainActivity, wallet));
                    MainBinding currentBinding = mainActivity.binding;
                    if (currentBinding != null) {
                        currentBinding.secondToolbarButton.setOnClickListener(new ViewClickListener(1, mainActivity));
                        return;
                    } else {
                        sg.i_2.k("binding");
                        throw null;
                    }
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                Boolean isVerify = (Boolean) obj;
                sg.i_2.e("this$0", mainActivity);
                sg.i_2.d("isVerify", isVerify);
                // False does nothing; true shows a dialog whose positive action runs the deep link
                // token refresh.
                if (isVerify.booleanValue()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(mainActivity);
                    errorDialogBuilder.setMessage(R.string.dialog_message_verify_email);
                    errorDialogBuilder.positiveAction = new DeepLinkTokenRefreshAction(mainActivity);
                    errorDialogBuilder.show2();
                }
                return;
            }
            default: {
                Context context = this.activity;
                Boolean isReviewTarget = (Boolean) obj;
                sg.i_2.e("this$0", context);
                Logger2.debug(sg.i_2.j("アプリレビュー依頼対象か: ", isReviewTarget));
                // Unlike the other branches, a null value here is treated as not a review target
                // instead of throwing.
                if (isReviewTarget != null && isReviewTarget.booleanValue()) {
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the activity context if the application context is null.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                    Task reviewTask = reviewManager.requestReviewFlow();
                    sg.i_2.d("manager.requestReviewFlow()", reviewTask);
                    // MainScreenCallbacks launches the review flow once the request completes.
                    reviewTask.addOnCompleteListener(new MainScreenCallbacks(reviewManager, context));
                }
                return;
            }
        }
    }
}
