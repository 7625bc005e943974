/*
 * Callback object for LoginAuthenticationFragment. Its apply passes a code-field text-change event
 * to LoginAuthenticationFragment.focusIfDigitsOnly, with authCode2 for mode 1 and authCode5
 * otherwise. Its onChanged takes a newly received LoginAuthentication, stores it on the fragment
 * and shows the resend-success message.
 */
package app.auth.ui;

import androidx.lifecycle.Observer;

import app.databinding.SixInputBinding;

import app.dialog.ErrorDialog;

import app.model.LoginAuthentication;

import jp.elrirel.toyamakankou.R;

public final class ResendCodeHandler
        implements Observer, bd.i_2 {

    public final int mode;
    public final LoginAuthenticationFragment fragment;

    public ResendCodeHandler(LoginAuthenticationFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object data) {
        switch (mode) {
            case 1: {
                LoginAuthenticationFragment fragment = this.fragment;
                com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent it = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) data;
                int i = LoginAuthenticationFragment.INITIAL_STATE;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", it);
                CharSequence text = it.text();
                sg.i_2.d("it.text()", text);
                SixInputBinding binding = fragment.binding;
                if (binding != null) {
                    return LoginAuthenticationFragment.focusIfDigitsOnly(text, binding.authCode2);
                } else {
                    // A missing binding sends the call to sg.i_2.k and then throw null, which
                    // raises a NullPointerException if that call returns.
                    sg.i_2.k("binding");
                    throw null;
                }
            }
            // Every mode except 1 lands here.
            default: {
                LoginAuthenticationFragment fragment = this.fragment;
                com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent it = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) data;
                int i = LoginAuthenticationFragment.INITIAL_STATE;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", it);
                CharSequence text = it.text();
                sg.i_2.d("it.text()", text);
                SixInputBinding binding = fragment.binding;
                if (binding != null) {
                    return LoginAuthenticationFragment.focusIfDigitsOnly(text, binding.authCode5);
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onChanged(Object data) {
        LoginAuthenticationFragment fragment = this.fragment;
        LoginAuthentication it = (LoginAuthentication) data;
        int i = LoginAuthenticationFragment.INITIAL_STATE;
        sg.i_2.e("this$0", fragment);
        // A null value is ignored, so the service stays shown and the stored authentication is
        // kept.
        if (it != null) {
            fragment.getService().dismiss();
            // The new value overwrites the one the fragment held, so anything reading
            // loginAuthentication afterwards sees the resent one.
            fragment.loginAuthentication = it;
            ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
            // The message goes through the error dialog builder, but it is set from a string
            // resource with setFormattedMessage, not with setErrorMessage.
            errorDialogBuilder.setFormattedMessage(R.string.login_auth_resend_success_message);
            errorDialogBuilder.show();
        }
    }
}
