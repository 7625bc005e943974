/*
 * Callback object for the password-setting activity, whose behaviour is chosen by the kind passed
 * in. In onChanged, kind 0 reacts to the login check. On success it sets up the form and wires one
 * text-change pipeline per password field; the two pipelines meet in a combineLatest and a match
 * check before reaching ButtonVisibilityObserver. Any other kind in onChanged shows an API error.
 * In apply, kind 2 checks the two fields against each other, and any other kind validates the
 * confirmation field. Every branch reads the activity's binding and throws if it is null.
 */
package app.account.password;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.rx.FilteredObservable;
import io.reactivex.Observable;
import subscriptions.FlowCombiner;
import combiners.ValidationCombiner;
import app.core.EditTextFlows;
import app.databinding.AbstractToolbarFormBinding;
import app.dialog.ErrorDialog;
import app.listeners.ClickDispatcher;
import app.listeners.ViewClickListener2;
import app.model.ApiErrorHandler;
import app.platform.PasswordCheckResult;

import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingViewModel;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;

public final class PasswordSettingHandler implements androidx.lifecycle.Observer, bd.i_2 {

    /**
     * Selects the branch: 0 and 2 are handled explicitly, and any other value takes the default
     * branch of whichever method is called. The setup code below creates kinds 2 and 3.
     */
    public final int kind;

    public final PasswordSettingActivity activity;

    public PasswordSettingHandler(final PasswordSettingActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;    }

    /**
     * Stage function in the pipelines built by kind 0. With kind 2 it takes the combined Boolean
     * and returns whether the form passes. Otherwise it ignores the text event's content, re-reads
     * the confirmation field and returns a PasswordCheckResult.
     */
    @Override
    public final Object apply(final Object obj) {
        int kind = this.kind;
        // Starts true and is cleared on every failing branch, so only a true input whose fields
        // pass the check yields true.
        boolean result = true;
        switch (kind) {
            case 2: {
                // Checks that both entered passwords are the same
                PasswordSettingActivity this$0 = this.activity;
                Boolean it = (Boolean) obj;
                int i = PasswordSettingActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                sg.i_2.e("it", it);
                // A false combined value skips the field check and returns false without touching
                // either field's error.
                if (it) {
                    AbstractToolbarFormBinding abstractToolbarFormBinding = this$0.binding;
                    if (abstractToolbarFormBinding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // String.valueOf turns a null getText() into the text "null" instead of
                    // throwing.
                    String password = String.valueOf(abstractToolbarFormBinding.input1.getText());
                    AbstractToolbarFormBinding abstractToolbarFormBinding2 = this$0.binding;
                    if (abstractToolbarFormBinding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // When the check on the two field texts passes, layout1's error is cleared and
                    // input2's clear button is shown. Otherwise the mismatch message is shown and
                    // false is returned.
                    if (sg.i_2.a(password, String.valueOf(abstractToolbarFormBinding2.input2.getText()))) {
                        AbstractToolbarFormBinding abstractToolbarFormBinding3 = this$0.binding;
                        if (abstractToolbarFormBinding3 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        abstractToolbarFormBinding3.layout1.setError(null);
                        AbstractToolbarFormBinding abstractToolbarFormBinding4 = this$0.binding;
                        if (abstractToolbarFormBinding4 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText = abstractToolbarFormBinding4.input2;
                        sg.i_2.d("binding.editPasswordConfirm", exAppCompatEditText);
                        exAppCompatEditText.showClearButton();
                    } else {
                        this$0.showConfirmPasswordError(R.string.error_password_conf_diff);
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            // The event object is not used for the text; input2's current text is read from the
            // binding instead.
            default: {
                // Validates the confirmation password
                PasswordSettingActivity this$0 = this.activity;
                com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent it = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) obj;
                int i = PasswordSettingActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                sg.i_2.e("it", it);
                AbstractToolbarFormBinding abstractToolbarFormBinding = this$0.binding;
                if (abstractToolbarFormBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                String password = String.valueOf(abstractToolbarFormBinding.input2.getText());
                PasswordCheckResult checkResult;
                // Order matters: empty is tested first, then length, then format. A 20-character
                // string with spaces therefore reports a length error, not a format one.
                if (password.length() == 0) {
                    checkResult = PasswordCheckResult.ERROR_NOT_INPUT;
                } else if (password.length() >= 8 && password.length() <= 18) {
                    // Requires at least one digit and one ASCII letter, and allows only digits,
                    // ASCII letters and the listed ASCII symbols. "abcdefgh" fails because it has
                    // no digit, and "ab 12345" fails on the space. The pattern is compiled again
                    // on every text change.
                    Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                    sg.i_2.d("compile(pattern)", compile);
                    checkResult = !compile.matcher(password).matches() ? PasswordCheckResult.ERROR_FORMAT : PasswordCheckResult.OK;
                } else {
                    checkResult = PasswordCheckResult.ERROR_LENGTH;
                }
                return checkResult;
            }
        }
    }

    /**
     * Observer callback. Kind 0 takes the login check result and either builds the form, restarts
     * from the splash screen or shows the already-logged-in dialog. Any other kind shows an API
     * error.
     */
    @Override
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                PasswordSettingActivity this$0 = this.activity;
                PasswordSettingViewModel.LoginCheckResult loginCheckResult = (PasswordSettingViewModel.LoginCheckResult) obj;
                int i = PasswordSettingActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                if (loginCheckResult == null) {
                    return;
                }
                // Branches on the enum ordinal: 0 builds the form, 1 opens SplashActivity and
                // finishes this screen, 2 shows the already-logged-in error dialog, and any other
                // value does nothing. A null result has already returned above.
                int ordinal = loginCheckResult.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(this$0);
                        errorDialogBuilder.setFormattedMessage(R.string.password_setting_already_logged_in_message);
                        errorDialogBuilder.showCloseDialog();
                        return;
                    }
                    this$0.startActivity(new Intent(this$0, SplashActivity.class));
                    this$0.finish();
                    return;
                }
                AbstractToolbarFormBinding abstractToolbarFormBinding = this$0.binding;
                if (abstractToolbarFormBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // The toolbar becomes the action bar with its title hidden; getSupportActionBar
                // may return null, hence the check.
                this$0.setSupportActionBar(abstractToolbarFormBinding.toolbar);
                androidx.appcompat.app.ActionBar actionBar = this$0.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                }
                AbstractToolbarFormBinding abstractToolbarFormBinding2 = this$0.binding;
                if (abstractToolbarFormBinding2 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                abstractToolbarFormBinding2.backButton.setOnClickListener(new ViewClickListener2(12, this$0));
                AbstractToolbarFormBinding abstractToolbarFormBinding3 = this$0.binding;
                if (abstractToolbarFormBinding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // Starts disabled; the pipeline set up below ends in ButtonVisibilityObserver,
                // which receives the validation outcome.
                View button = abstractToolbarFormBinding3.nextButton;
                sg.i_2.d("binding.btnPasswordSetting", button);
                button.setEnabled(false);
                // The intent's data URI, which may be null, is handed with the activity to the
                // next button's ClickDispatcher (kind 4).
                Uri data = this$0.getIntent().getData();
                AbstractToolbarFormBinding abstractToolbarFormBinding4 = this$0.binding;
                if (abstractToolbarFormBinding4 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                abstractToolbarFormBinding4.nextButton.setOnClickListener(new ClickDispatcher(4, data, this$0));
                AbstractToolbarFormBinding abstractToolbarFormBinding5 = this$0.binding;
                if (abstractToolbarFormBinding5 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                ExAppCompatEditText exAppCompatEditText = abstractToolbarFormBinding5.input1;
                sg.i_2.d("binding.editPassword", exAppCompatEditText);
                // Password field chain: each text event goes to PasswordSettingStepHandler kind 1,
                // which yields a PasswordCheckResult. It then goes to
                // PasswordSettingResultHandler, which shows or clears the field error and yields a
                // Boolean.
                Observable passwordChanges = EditTextFlows.textChangeEvents(exAppCompatEditText);
                PasswordSettingStepHandler passwordChecker = new PasswordSettingStepHandler(this$0, 1);
                FilteredObservable passwordChecked = new FilteredObservable<>(passwordChanges, passwordChecker);
                PasswordSettingResultHandler passwordResultHandler = new PasswordSettingResultHandler(this$0);
                FilteredObservable passwordValidated = new FilteredObservable<>(passwordChecked, passwordResultHandler);
                AbstractToolbarFormBinding abstractToolbarFormBinding6 = this$0.binding;
                if (abstractToolbarFormBinding6 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                ExAppCompatEditText exAppCompatEditText2 = abstractToolbarFormBinding6.input2;
                sg.i_2.d("binding.editPasswordConfirm", exAppCompatEditText2);
                // Confirmation chain: this class with kind 3 validates input2.
                // PasswordSettingStepHandler kind 2 then shows or clears its error and yields a
                // Boolean.
                Observable confirmChanges = EditTextFlows.textChangeEvents(exAppCompatEditText2);
                PasswordSettingHandler confirmChecker = new PasswordSettingHandler(this$0, 3);
                FilteredObservable confirmChecked = new FilteredObservable<>(confirmChanges, confirmChecker);
                PasswordSettingStepHandler confirmResultHandler = new PasswordSettingStepHandler(this$0, 2);
                // combineLatest emits only after both chains have emitted once, then on each new
                // value from either chain, merged by ValidationCombiner. Kind 2 then reads the
                // merged value as a Boolean.
                Observable combined = Observable.combineLatest(passwordValidated, new FilteredObservable<>(confirmChecked, confirmResultHandler), new ValidationCombiner());
                PasswordSettingHandler matchChecker = new PasswordSettingHandler(this$0, 2);
                // The handle returned by subscribe is stored in the activity's disposables.
                this$0.disposables.add(FlowCombiner.INSTANCE.subscribe(new FilteredObservable<>(combined, matchChecker), new ButtonVisibilityObserver(this$0)));
                AbstractToolbarFormBinding abstractToolbarFormBinding7 = this$0.binding;
                if (abstractToolbarFormBinding7 != null) {
                    ExAppCompatEditText exAppCompatEditText3 = abstractToolbarFormBinding7.input1;
                    sg.i_2.d("binding.editPassword", exAppCompatEditText3);
                    this$0.showSoftInput(exAppCompatEditText3);
                    return;
                }
                sg.i_2.k("binding");
                throw null;
            }

            // Any kind other than 0 lands here. It dismisses the activity's helper, then shows a
            // close dialog whose message comes from the ApiErrorHandler.
            default: {
                PasswordSettingActivity this$0 = this.activity;
                ApiErrorHandler it = (ApiErrorHandler) obj;
                int i = PasswordSettingActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                this$0.getHelper().dismiss();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(this$0);
                sg.i_2.d("it", it);
                errorDialogBuilder.setErrorMessage(it);
                errorDialogBuilder.showCloseDialog();
                return;
            }
        }
    }
}
