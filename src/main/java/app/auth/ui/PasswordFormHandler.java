/*
 * Callback object for LoginFragment. Its onChanged starts the phone-auth step when a Boolean
 * arrives. Its apply does one of two jobs by mode: mode 1 checks the confirmInput text against the
 * password rules and returns a PasswordCheckResult, and any other mode turns an
 * EmailValidationResult into a Boolean while showing or clearing the mail error on passwordInput.
 */
package app.auth.ui;

import androidx.lifecycle.Observer;

import app.databinding.RegistrationFormBinding2;

import app.platform.EmailValidationResult;

import app.platform.PasswordCheckResult;


import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel;

public final class PasswordFormHandler
        implements Observer, bd.i_2 {

    public final int mode;
    public final LoginFragment fragment;

    public PasswordFormHandler(LoginFragment loginFragment, int i) {
        this.mode = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object data) {
        LoginFragment fragment = this.fragment;
        Boolean it = (Boolean) data;
        int i = LoginFragment.defaultFlag;
        sg.i_2.e("this$0", fragment);
        // Only a null value is skipped; true and false lead to the same dismiss and
        // ShowDialogEvent, because booleanValue's result is dropped.
        if (it != null) {
            it.booleanValue();
            fragment.getLazyHelper().dismiss();
            // LoginActivityObserver answers ShowDialogEvent by launching PhoneAuthActivity through
            // its exitLauncher.
            fragment.getViewModel().postEvent(LoginViewModel.LoginEvent.ShowDialogEvent.INSTANCE);
        }
    }

    @Override
    public final Object apply(Object data) {
        boolean valid = true;
        switch (this.mode) {
            case 1: {
                LoginFragment fragment = this.fragment;
                com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent it = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) data;
                int i = LoginFragment.defaultFlag;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", it);
                RegistrationFormBinding2 binding = fragment.binding;
                if (binding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // The event's own text is not read; the check uses the current confirmInput
                // content, and a null Editable becomes the text null, which fails the format check
                // for lacking a digit.
                String text = String.valueOf(binding.confirmInput.getText());
                PasswordCheckResult result;
                if (text.length() == 0 ? true : false) {
                    result = PasswordCheckResult.ERROR_NOT_INPUT;
                } else if (text.length() > 18) {
                    result = PasswordCheckResult.ERROR_LENGTH;
                } else {
                    // The lookaheads demand at least one digit and one letter, and every character
                    // must be a letter, digit or listed symbol: abc123 gives OK, abcdef gives
                    // ERROR_FORMAT, and abc 123 fails because a space is not allowed.
                    Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                    sg.i_2.d("compile(pattern)", compile);
                    if (compile.matcher(text).matches()) {
                        result = PasswordCheckResult.OK;
                    } else {
                        result = PasswordCheckResult.ERROR_FORMAT;
                    }
                }
                return result;
            }
            default: {
                LoginFragment fragment = this.fragment;
                EmailValidationResult it = (EmailValidationResult) data;
                int i = LoginFragment.defaultFlag;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", it);
                // Ordinal 1 shows the not-input mail message and 2 the format message, both
                // returning false; any other ordinal clears the error and counts as valid.
                int ordinal = it.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        RegistrationFormBinding2 binding = fragment.binding;
                        if (binding != null) {
                            binding.passwordLayout.setError(null);
                            RegistrationFormBinding2 binding2 = fragment.binding;
                            if (binding2 != null) {
                                ExAppCompatEditText exAppCompatEditText = binding2.passwordInput;
                                sg.i_2.d("binding.passwordInput", exAppCompatEditText);
                                exAppCompatEditText.showClearButton();
                            } else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        } else {
                            sg.i_2.k("binding");
                            throw null;
                        }
                    } else {
                        fragment.showMailError(R.string.error_user_account_setting_format);
                        valid = false;
                    }
                } else {
                    fragment.showMailError(R.string.error_user_account_setting_not_input);
                    valid = false;
                }
                return valid;
            }
        }
    }
}
