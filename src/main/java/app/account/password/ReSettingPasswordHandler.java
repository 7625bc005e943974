/*
 * Callback for the password re-setting screen, chosen by kind. apply validates inputFieldOne with
 * kind 1 and otherwise shows or clears the confirmation error; both act as stages of the text
 * pipelines. onChanged receives a Boolean readiness value. True sets up the toolbar, the disabled
 * search button and two text-change chains joined by combineLatest that end at
 * ReSettingButtonVisibilityObserver. False sends the user to SplashActivity and closes this
 * screen.
 */
package app.account.password;

import android.content.Intent;
import android.view.View;

import app.rx.FilteredObservable;
import io.reactivex.Observable;
import subscriptions.FlowCombiner;
import app.core.EditTextFlows;
import combiners.ValidationCombiner;
import app.databinding.SearchToolbarBinding;
import app.listeners.ViewClickListener;
import app.listeners.ViewClickListener2;
import app.platform.PasswordCheckResult;

import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;

public final class ReSettingPasswordHandler implements androidx.lifecycle.Observer, bd.i_2 {

    /**
     * 1 picks password validation in apply, and other values pick the confirmation display;
     * onChanged ignores this field.
     */
    public final int kind;

    public final ReSettingPasswordActivity activity;

    public ReSettingPasswordHandler(final ReSettingPasswordActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;    }

    /**
     * Returns a PasswordCheckResult for kind 1 and a Boolean for other kinds; the next stage in
     * the chain receives that value.
     */
    @Override
    public final Object apply(final Object obj) {
        int kind = this.kind;
        // Default for the display branch, cleared whenever an error message is shown.
        boolean result = true;
        switch (kind) {
            case 1: {
                // Validates the new password
                ReSettingPasswordActivity this$0 = this.activity;
                // Only a trigger: the text is read from inputFieldOne, so the result matches the
                // field's current content.
                com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent it = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) obj;
                int i = ReSettingPasswordActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                sg.i_2.e("it", it);
                SearchToolbarBinding searchToolbarBinding = this$0.binding;
                if (searchToolbarBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // String.valueOf yields "null" for a null getText(). That text would then be
                // length-checked as four characters and reported as ERROR_LENGTH.
                String password = String.valueOf(searchToolbarBinding.inputFieldOne.getText());
                PasswordCheckResult checkResult;
                if (password.length() == 0) {
                    checkResult = PasswordCheckResult.ERROR_NOT_INPUT;
                } else if (password.length() >= 8 && password.length() <= 18) {
                    // Must contain a digit and an ASCII letter, and only digits, ASCII letters and
                    // the listed symbols, so "abcdefgh" and "abc 1234" both give ERROR_FORMAT.
                    Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                    sg.i_2.d("compile(pattern)", compile);
                    checkResult = !compile.matcher(password).matches() ? PasswordCheckResult.ERROR_FORMAT : PasswordCheckResult.OK;
                } else {
                    checkResult = PasswordCheckResult.ERROR_LENGTH;
                }
                return checkResult;
            }
            default: {
                // Shows the confirmation password check result
                ReSettingPasswordActivity this$0 = this.activity;
                PasswordCheckResult it = (PasswordCheckResult) obj;
                int i = ReSettingPasswordActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                sg.i_2.e("it", it);
                // Ordinal 1 shows the not-input message, and ordinals 2 and 3 share the length
                // message; both return false. Other ordinals clear inputLayoutOne's error, show
                // inputFieldTwo's clear button and return true.
                int ordinal = it.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        SearchToolbarBinding searchToolbarBinding2 = this$0.binding;
                        if (searchToolbarBinding2 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        searchToolbarBinding2.inputLayoutOne.setError(null);
                        SearchToolbarBinding searchToolbarBinding3 = this$0.binding;
                        if (searchToolbarBinding3 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText = searchToolbarBinding3.inputFieldTwo;
                        sg.i_2.d("binding.editPasswordConfirm", exAppCompatEditText);
                        exAppCompatEditText.showClearButton();
                    } else {
                        this$0.showConfirmPasswordError(R.string.error_password_length);
                        result = false;
                    }
                } else {
                    this$0.showConfirmPasswordError(R.string.error_password_not_input);
                    result = false;
                }
                return result;
            }
        }
    }

    @Override
    public final void onChanged(final Object object) {
        ReSettingPasswordActivity activity = this.activity;
        Boolean isReady = (Boolean) object;
        int i = ReSettingPasswordActivity.DEFAULT_VALUE;
        sg.i_2.e("this$0", activity);
        // The helper is dismissed before branching, for both outcomes.
        activity.getHelper().dismiss();
        sg.i_2.d("isReady", isReady);
        if (isReady) {
            SearchToolbarBinding abstractToolbarFormBinding = activity.binding;
            if (abstractToolbarFormBinding == null) {
                sg.i_2.k("binding");
                throw null;
            }
            // The toolbar becomes the support action bar with its title hidden;
            // getSupportActionBar can return null.
            activity.setSupportActionBar(abstractToolbarFormBinding.toolbar);
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            SearchToolbarBinding abstractToolbarFormBinding2 = activity.binding;
            if (abstractToolbarFormBinding2 == null) {
                sg.i_2.k("binding");
                throw null;
            }
            abstractToolbarFormBinding2.backButton.setOnClickListener(new ViewClickListener2(13, activity));
            SearchToolbarBinding abstractToolbarFormBinding3 = activity.binding;
            if (abstractToolbarFormBinding3 == null) {
                sg.i_2.k("binding");
                throw null;
            }
            // The searchButton starts disabled; its clicks go to ViewClickListener kind 8 with
            // this activity.
            View button = abstractToolbarFormBinding3.searchButton;
            sg.i_2.d("binding.btnPasswordSetting", button);
            button.setEnabled(false);
            SearchToolbarBinding abstractToolbarFormBinding4 = activity.binding;
            if (abstractToolbarFormBinding4 == null) {
                sg.i_2.k("binding");
                throw null;
            }
            abstractToolbarFormBinding4.searchButton.setOnClickListener(new ViewClickListener(8, activity));
            SearchToolbarBinding abstractToolbarFormBinding5 = activity.binding;
            if (abstractToolbarFormBinding5 == null) {
                sg.i_2.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText = abstractToolbarFormBinding5.inputFieldOne;
            sg.i_2.d("binding.editPassword", exAppCompatEditText);
            // First chain: inputFieldOne events pass through this class with kind 1 for a
            // PasswordCheckResult, then through ReSettingPasswordListener.
            Observable passwordEvent = EditTextFlows.textChangeEvents(exAppCompatEditText);
            ReSettingPasswordHandler passwordChecker = new ReSettingPasswordHandler(activity, 1);
            FilteredObservable passwordChanged = new FilteredObservable<>(passwordEvent, passwordChecker);
            ReSettingPasswordListener passwordResultHandler = new ReSettingPasswordListener(activity);
            FilteredObservable passwordValidated = new FilteredObservable<>(passwordChanged, passwordResultHandler);
            SearchToolbarBinding abstractToolbarFormBinding6 = activity.binding;
            if (abstractToolbarFormBinding6 == null) {
                sg.i_2.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText2 = abstractToolbarFormBinding6.inputFieldTwo;
            sg.i_2.d("binding.editPasswordConfirm", exAppCompatEditText2);
            // Second chain: inputFieldTwo events pass through PasswordInputHandler kind 2, then
            // through this class with kind 2, which shows or clears the confirmation error and
            // returns a Boolean.
            Observable confPasswordEvent = EditTextFlows.textChangeEvents(exAppCompatEditText2);
            PasswordInputHandler confirmChecker = new PasswordInputHandler(activity, 2);
            FilteredObservable confPasswordChanged = new FilteredObservable<>(confPasswordEvent, confirmChecker);
            ReSettingPasswordHandler confirmResultHandler = new ReSettingPasswordHandler(activity, 2);
            // combineLatest waits for a value from each chain, then emits on every later value
            // from either, merged by ValidationCombiner. PasswordInputHandler kind 1 is the last
            // stage before ReSettingButtonVisibilityObserver.
            Observable input = Observable.combineLatest(passwordValidated, new FilteredObservable<>(confPasswordChanged, confirmResultHandler), new ValidationCombiner());
            PasswordInputHandler matchChecker = new PasswordInputHandler(activity, 1);
            // The subscription handle is stored in the activity's disposables.
            activity.disposables.add(FlowCombiner.INSTANCE.subscribe(new FilteredObservable<>(input, matchChecker), new ReSettingButtonVisibilityObserver(activity)));
            SearchToolbarBinding abstractToolbarFormBinding7 = activity.binding;
            if (abstractToolbarFormBinding7 == null) {
                sg.i_2.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText3 = abstractToolbarFormBinding7.inputFieldOne;
            sg.i_2.d("binding.editPassword", exAppCompatEditText3);
            // Ends setup by passing inputFieldOne to showSoftInput.
            activity.showSoftInput(exAppCompatEditText3);
        } else {
            // Not ready: SplashActivity is started and this screen is finished, so no form is
            // wired.
            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finish();
        }
    }
}
