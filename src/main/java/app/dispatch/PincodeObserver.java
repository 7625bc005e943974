/*
 * Observer for PincodeActivity whose caseId selects one of two reactions. Id 0 receives the loaded
 * AppSetting and prepares the PIN screen: it attaches the confirm listener, shows the wallet
 * number, and stops with a lock dialog if the PIN is still locked. Otherwise it ties the button's
 * enabled state to the input and then either offers biometric login or opens the keyboard. Any
 * other id receives a Boolean and, when it is true, shows the first-lock error and launches a
 * refresh coroutine on the view model.
 */
package app.dispatch;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.Observer;

import app.databinding.PaymentInputBinding;

import app.model.AppSetting;
import app.model.LockTime;
import app.model.Pincode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel;

import app.dialog.ErrorDialog;
import app.dialog.ValidationMapper;
import app.listeners.BiometricAuthCallback;
import app.rx.FilteredObservable;
import widget.binding.TextChangeObservable;
import app.util.Logger2;
import coroutines.CoroutineLauncher;

public final class PincodeObserver implements Observer {
    // Selects which observer action this instance runs.
    public final int caseId;
    public final PincodeActivity activity;

    public PincodeObserver(PincodeActivity pincodeActivity, int i) {
        this.caseId = i;
        this.activity = pincodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                final PincodeActivity pincodeActivity = this.activity;
                final AppSetting appSetting = (AppSetting) obj;
                final int i = PincodeActivity.DEFAULT_VALUE;
                // The allowed-mistake count comes from an integer resource and is captured by the
                // click listener. Changing that resource changes the count that checkPincode
                // receives.
                final int integer = pincodeActivity.getResources().getInteger(R.integer.pincode_allowed_mistaken_count);
                PaymentInputBinding paymentInputBinding = pincodeActivity.binding;
                // The listener is replaced on every emission, so the button always confirms
                // against the most recent AppSetting.
                paymentInputBinding.nextButton.setOnClickListener(new PincodeConfirmClickListener(pincodeActivity, appSetting, integer));
                final String walletNo = appSetting.getWalletNo();
                // A null wallet number leaves the label text as it already was.
                if (walletNo != null) {
                    PaymentInputBinding paymentInputBinding2 = pincodeActivity.binding;
                    paymentInputBinding2.labelText.setText(pincodeActivity.getString(R.string.home_my_wallet_no, walletNo));
                }
                final Pincode pincode = appSetting.getPincode();
                if (pincode != null) {
                    // A non-null remaining lock time means the PIN is still locked. The dialog
                    // shows its minutes and seconds, and the return skips input watching,
                    // biometrics and the keyboard. The confirm listener attached above stays in
                    // place.
                    final LockTime remainingLockTime = pincode.getRemainingLockTime();
                    if (remainingLockTime != null) {
                        final ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(pincodeActivity);
                        errorDialogBuilder.setFormattedMessage(R.string.error_pincode_locked, remainingLockTime.getMinute(), remainingLockTime.getSecond());
                        errorDialogBuilder.showCloseDialog();
                        return;
                    }
                }
                PaymentInputBinding paymentInputBinding3 = pincodeActivity.binding;
                ExAppCompatEditText exAppCompatEditText = paymentInputBinding3.amountInput;
                // Watch the PIN code input while the activity runs.
                final PincodeButtonEnableAction enableAction = new PincodeButtonEnableAction(pincodeActivity);
                // Text changes pass through FilteredObservable with a ValidationMapper, and each
                // Boolean it emits goes to the enable action. The subscription joins the
                // activity's disposables. Every case-0 emission that reaches this point adds
                // another subscription.
                pincodeActivity.disposables.add(new FilteredObservable<Boolean>(new TextChangeObservable(exAppCompatEditText), new ValidationMapper(4)).subscribe(enableAction::invoke));
                // Biometrics are offered only when the setting enables fingerprint auth and the
                // screen is not in the app-setting PIN flow. In every other case the keyboard
                // opens on the PIN field instead.
                if (appSetting.isUseFingerprintAuth() && pincodeActivity.getTransactionType() != TransactionType.PINCODE_APP_SETTING) {
                    // canAuthenticate(): 0 available, 1 hardware unavailable, 11 nothing enrolled.
                    final int result = BiometricManager.from(pincodeActivity).canAuthenticate();
                    boolean biometricAvailable;
                    // Only a result of 0 makes biometrics available. For example, 11 logs that
                    // nothing is enrolled and leaves the flag false, and so does any other
                    // non-zero code.
                    if (result != 0) {
                        if (result != 1) {
                            if (result != 11) {
                                Logger2.log("その他のエラー");
                            } else {
                                Logger2.log("端末に生体情報が登録されていない");
                            }
                        } else {
                            Logger2.log("端末に生体認証ハードウェアが搭載されていないなどで利用不可");
                        }
                        biometricAvailable = false;
                    } else {
                        Logger2.log("生体認証が利用可能");
                        biometricAvailable = true;
                    }
                    // When biometrics are unavailable nothing more happens in this path. The
                    // keyboard is not shown here, unlike in the else branch below.
                    if (biometricAvailable) {
                        final BiometricResultHandler fragmentBiometricResultHandler = new BiometricResultHandler(pincodeActivity);
                        final String string = pincodeActivity.getString(R.string.biometric_prompt_dialog_title);
                        final String string2 = pincodeActivity.getString(R.string.biometric_prompt_dialog_description);
                        final String string3 = pincodeActivity.getString(R.string.biometric_prompt_dialog_negative_button_label);
                        // PromptInfo.Builder needs the negative button text when device
                        // credentials are not allowed, so removing it would make build fail.
                        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                                .setTitle(string)
                                .setDescription(string2)
                                .setNegativeButtonText(string3)
                                .build();
                        // Authentication callbacks run on this new single-thread executor, not on
                        // the main thread. Any view work reached from the handler has to be posted
                        // back to the main thread.
                        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                        final BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(fragmentBiometricResultHandler);
                        // The prompt is shown immediately. Its results reach
                        // BiometricResultHandler through BiometricAuthCallback.
                        new BiometricPrompt(pincodeActivity, singleThreadExecutor, biometricAuthCallback).authenticate(promptInfo);
                    }
                } else {
                    PaymentInputBinding paymentInputBinding4 = pincodeActivity.binding;
                    ExAppCompatEditText exAppCompatEditText2 = paymentInputBinding4.amountInput;
                    pincodeActivity.showSoftInput(exAppCompatEditText2);
                }
                return;
            // Every id other than 0 treats the value as a Boolean, so a null value would throw at
            // booleanValue.
            default:
                PincodeActivity pincodeActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = PincodeActivity.DEFAULT_VALUE;
                // On true, the first-lock error uses show() rather than the showCloseDialog() used
                // for a timed lock, and a PincodeRefreshContinuation is launched with the view
                // model. On false, nothing happens.
                if (bool.booleanValue()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(pincodeActivity2);
                    errorDialogBuilder2.setFormattedMessage(R.string.error_pincode_first_locked);
                    errorDialogBuilder2.show();
                    PincodeViewModel viewModel = pincodeActivity2.getViewModel();
                    CoroutineLauncher.launch(viewModel, null, new PincodeRefreshContinuation(viewModel, null), 3);
                }
                return;
        }
    }
}
