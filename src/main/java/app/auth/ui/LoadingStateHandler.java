/*
 * Callback object for LoginAuthenticationFragment. Its apply passes a code-field text-change event
 * to LoginAuthenticationFragment.focusIfDigitsOnly with a field chosen by mode, authCode4 for mode
 * 1 and authCode6 otherwise. Its onChanged closes the fragment's progress service once an
 * OverallSetting arrives.
 */
package app.auth.ui;

import androidx.lifecycle.Observer;

import app.databinding.SixInputBinding;

import app.model.OverallSetting;

public final class LoadingStateHandler
        implements Observer, bd.i_2 {

    public final int mode;
    public final LoginAuthenticationFragment fragment;

    public LoadingStateHandler(LoginAuthenticationFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object data) {
        // The text is passed unchanged; only the target field differs between the two branches.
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
                    // The binding is read on each event, so a destroyed view makes sg.i_2.k run
                    // and throw null raise a NullPointerException.
                    return LoginAuthenticationFragment.focusIfDigitsOnly(text, binding.authCode4);
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            }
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
                    // Any mode other than 1, including 0, takes this branch and targets authCode6.
                    return LoginAuthenticationFragment.focusIfDigitsOnly(text, binding.authCode6);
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
        OverallSetting it = (OverallSetting) data;
        int i = LoginAuthenticationFragment.INITIAL_STATE;
        sg.i_2.e("this$0", fragment);
        // A null setting leaves the service showing; only a real value dismisses it, and its
        // contents are not otherwise read.
        if (it != null) {
            fragment.getService().dismiss();
        }
    }
}
