/*
 * Callback object for LoginFragment. Its onChanged moves on to the code-entry step once a
 * LoginAuthentication arrives. Its apply turns a PasswordCheckResult into a Boolean, either
 * showing the matching password error or clearing the error on the confirmation field.
 */
package app.auth.ui;

import androidx.lifecycle.Observer;

import app.databinding.RegistrationFormBinding2;

import app.model.LoginAuthentication;

import app.platform.PasswordCheckResult;


import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel;

public final class LoginAuthHandler
        implements Observer, bd.i_2 {

    public final LoginFragment fragment;

    public LoginAuthHandler(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object data) {
        LoginFragment fragment = this.fragment;
        LoginAuthentication it = (LoginAuthentication) data;
        int i = LoginFragment.defaultFlag;
        sg.i_2.e("this$0", fragment);
        // A null authentication is ignored, and the progress helper stays showing.
        if (it != null) {
            fragment.getLazyHelper().dismiss();
            // LoginActivityObserver answers a LoginAuthEvent by opening
            // LoginAuthenticationFragment with this value on the back stack.
            fragment.getViewModel().postEvent(new LoginViewModel.LoginEvent.LoginAuthEvent(it));
        }
    }

    @Override
    public final Object apply(Object data) {
        LoginFragment fragment = this.fragment;
        PasswordCheckResult it = (PasswordCheckResult) data;
        int i = LoginFragment.defaultFlag;
        sg.i_2.e("this$0", fragment);
        sg.i_2.e("it", it);
        // Only the ordinal is used: 1 gives the not-input message, 2 the length message and 3 the
        // data-type message, each returning false; any other ordinal, such as 0, counts as valid.
        int ordinal = it.ordinal();
        boolean valid = true;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    RegistrationFormBinding2 binding = fragment.binding;
                    if (binding != null) {
                        // The success branch needs a live binding; with none, sg.i_2.k runs and
                        // throw null raises a NullPointerException.
                        binding.confirmLayout.setError(null);
                        RegistrationFormBinding2 binding2 = fragment.binding;
                        if (binding2 != null) {
                            ExAppCompatEditText exAppCompatEditText = binding2.confirmInput;
                            sg.i_2.d("binding.editPassword", exAppCompatEditText);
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
                    fragment.showPasswordError(R.string.error_password_data_type_without_min);
                    valid = false;
                }
            } else {
                fragment.showPasswordError(R.string.error_password_length_without_min);
                valid = false;
            }
        } else {
            fragment.showPasswordError(R.string.error_password_not_input);
            valid = false;
        }
        return valid;
    }
}
