/*
 * Carries InitializeActivity through its first-run flow by reacting to screen results and observed
 * values, with the branch chosen by the kind value given at construction. onActivityResult
 * separates kind 0 from every other kind, and onChanged separates kind 2 from every other kind, so
 * one class serves several registrations. An OK result either starts the wallet fetch or reloads
 * settings, while any other result finishes the activity. An OverallSetting change launches the
 * first onboarding step still unmet, and a Wallet change hands that wallet to MainActivity and
 * closes the initializer.
 */
package app.startup;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import app.common.PincodeLauncherKt;
import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.Wallet;
import app.result.ActivityResultChecker;
import app.wallet.integration.AnalyticsLogger;
import app.wallet.integration.PushNotificationSetting;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.elrirel.wallet.presentation.common.PincodeResultObserver;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.start.InitializeActivity;
import jp.elrirel.wallet.presentation.view.start.InitializeViewModel;
import jp.elrirel.wallet.presentation.view.start.SettlementActivity;
import jp.elrirel.wallet.presentation.view.start.TermActivity;
import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity;

import sg.i_2;

public final class InitializeLauncherHandler implements ActivityResultCallback<ActivityResult>, Observer {
    /**
     * Branch selector: 0 picks the wallet-fetch result path, 2 picks the onboarding observer path,
     * and any other value picks the default path of whichever callback is invoked.
     */
    public final int kind;
    public final InitializeActivity activity;

    public InitializeLauncherHandler(InitializeActivity activity, int kind) {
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
                        InitializeViewModel model = activity.getViewModel();
                        // Starts GetWalletContinuation through CoroutineLauncher with the view
                        // model as owner; this callback returns without waiting for it.
                        CoroutineLauncher.launch(model, null, new GetWalletContinuation(model, null), 3);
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
                    // An OK result here only reloads settings; the result's data is never read.
                    if (ActivityResultChecker.isOk(result)) {
                        activity.getViewModel().loadSettings();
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
                    OverallSetting overall = (OverallSetting) o;
                    i_2.e("this$0", activity);
                    i_2.d("it", overall);
                    // Steps run in a fixed order: terms agreement, then settlement terms, then tutorial, then
                    // notification opt-in, then wallet or pincode setup. Only the first unmet step
                    // is launched per change.
                    boolean isTermAgree = overall.isTermAgree();
                    // Serves as the false value of the wallet-check ternary below and is always 0.
                    int zero = 0;
                    if (!isTermAgree) {
                        TransactionType transactionType = TransactionType.TERM_FROM_INITIALIZE;
                        ActivityResultLauncher launcher = activity.termLauncher;
                        i_2.e("transactionType", transactionType);
                        i_2.e("launcher", launcher);
                        Intent intent = new Intent(activity, TermActivity.class);
                        intent.putExtra("EXTRA_TRAN_TYPE_TAG", transactionType);
                        intent.putExtra("EXTRA_IS_VERIFIED_TAG", false);
                        launcher.launch(intent);
                    } else if (!overall.isSettlementAgree()) {
                        // The settlement screen is launched with no extras, unlike the terms and
                        // tutorial screens.
                        activity.settlementLauncher.launch(new Intent(activity, SettlementActivity.class));
                    } else if (!overall.isFinishedTutorial()) {
                        TransactionType transactionType = TransactionType.TUTORIAL_FROM_INITIALIZE;
                        ActivityResultLauncher launcher = activity.tutorialLauncher;
                        i_2.e("transactionType", transactionType);
                        i_2.e("launcher", launcher);
                        Intent intent = new Intent(activity, TutorialActivity.class);
                        intent.putExtra("EXTRA_TRANSACTION_TYPE", transactionType);
                        launcher.launch(intent);
                    } else {
                        // With opt-in ended and a push id present, control goes to wallet creation
                        // or pincode setup and returns; with opt-in not ended, or ended but with
                        // no id, it falls through to the opt-in start below.
                        boolean isOptinEnded = overall.isOptinEnded();
                        Unit unit = null;
                        if (isOptinEnded) {
                            PushNotificationSetting push = activity.pushNotification;
                            // A null pushNotification leads to the call below followed by throw
                            // null, which raises NullPointerException if that call returns; the
                            // same pattern guards each injected field in this method.
                            if (push == null) {
                                i_2.k("pushNotification");
                                throw null;
                            }
                            if ((Popinfo.getPopinfoId(push.getContext()) != null ? 1 : 0) != 0) {
                                AppSetting appSetting = overall.getAppSetting();
                                // Wallet creation runs unless a wallet number and a JWT both
                                // exist: walletNo present with hasJwt false gives 0 and creates a
                                // wallet, both present gives 1 and goes on to pincode setup, and a
                                // null appSetting gives a null walletNo and so also creates one.
                                if (((appSetting == null ? null : appSetting.getWalletNo()) != null && overall.getHasJwt() ? 1 : zero) == 0) {
                                    if (activity.pushNotification == null) {
                                        i_2.k("pushNotification");
                                        throw null;
                                    }
                                    // The push SDK is started before the wallet-creation coroutine
                                    // is launched, and the method then returns without reaching
                                    // pincode setup.
                                    Popinfo.start(activity);
                                    InitializeViewModel model = activity.getViewModel();
                                    CoroutineLauncher.launch(model, null, new CreateWalletContinuation(model, null), 3);
                                    return;
                                }
                                // appSetting is non-null whenever this line is reached, because a
                                // null appSetting gives a null walletNo and takes the
                                // wallet-creation branch above.
                                if (appSetting != null) {
                                    if (activity.pincodeNavigator == null) {
                                        i_2.k("pincodeNavigator");
                                        throw null;
                                    }
                                    // Pincode setup receives the activity's pincode observer plus
                                    // two actions built on this activity, InitializeNextStepAction
                                    // and FinishInitializeAction, for its later outcomes.
                                    PincodeLauncherKt.startPincodeSettingForInitialize(activity, appSetting, (PincodeResultObserver) activity.pincodeObserver.getValue(), new InitializeNextStepAction(activity), new FinishInitializeAction(activity));
                                    unit = Unit.INSTANCE;
                                }
                                // unit stays null only if pincode setup was not started, and that
                                // case is reported as an IllegalStateException.
                                if (unit == null) {
                                    throw new IllegalStateException("アプリ初回起動時処理でAppSettingがnullでした。プログラムエラーです。");
                                }
                                return;
                            }
                        }
                        // Opt-in path: logs the start, registers InitializeReadyHandler as the
                        // screen-ready listener and only then starts the SDK, so the listener is
                        // in place before the SDK begins.
                        AnalyticsLogger logger = activity.analytics;
                        if (logger == null) {
                            i_2.k("analytics");
                            throw null;
                        }
                        logger.logPopinfoOptInStart();
                        PushNotificationSetting push = activity.pushNotification;
                        if (push == null) {
                            i_2.k("pushNotification");
                            throw null;
                        }
                        push.setScreenReadyListener(new InitializeReadyHandler(activity));
                        if (push == null) {
                            i_2.k("pushNotification");
                            throw null;
                        }
                        Popinfo.start(activity);
                    }
                    return;
                }
            default:
                {
                    InitializeActivity activity = this.activity;
                    // Any kind other than 2 treats the value as a Wallet, passes it to
                    // MainActivity under EXTRA_WALLET_TAG and finishes the initializer so it
                    // leaves the back stack.
                    Wallet wallet = (Wallet) o;
                    i_2.e("this$0", activity);
                    i_2.d("it", wallet);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("EXTRA_WALLET_TAG", wallet);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
        }
    }
}
