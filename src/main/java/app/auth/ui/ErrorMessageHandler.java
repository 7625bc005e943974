/*
 * Callback object for LoginAuthenticationFragment. Its apply passes a code-field text-change event
 * to LoginAuthenticationFragment.focusIfDigitsOnly, with mode 1 giving no target field and every
 * other mode giving authCode3. Its onChanged closes the fragment's progress service and shows an
 * ApiErrorHandler in an error dialog.
 */
package app.auth.ui;

import androidx.lifecycle.Observer;

import app.databinding.SixInputBinding;

import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;

public final class ErrorMessageHandler
        implements Observer, bd.i_2 {

    public final int mode;
    public final LoginAuthenticationFragment fragment;

    public ErrorMessageHandler(LoginAuthenticationFragment fragment, int i) {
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
                // Mode 1 hands null as the target view instead of a binding field, so this branch
                // needs no binding check.
                return LoginAuthenticationFragment.focusIfDigitsOnly(text, null);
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
                    return LoginAuthenticationFragment.focusIfDigitsOnly(text, binding.authCode3);
                } else {
                    // Without a binding, sg.i_2.k is called, and if it returns, throw null raises
                    // a NullPointerException; events must therefore only reach this branch while
                    // the view exists.
                    sg.i_2.k("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onChanged(Object data) {
        LoginAuthenticationFragment fragment = this.fragment;
        ApiErrorHandler it = (ApiErrorHandler) data;
        int i = LoginAuthenticationFragment.INITIAL_STATE;
        sg.i_2.e("this$0", fragment);
        // The service is dismissed even when the error is null, while the dialog needs a non-null
        // error.
        fragment.getService().dismiss();
        if (it != null) {
            ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
            errorDialogBuilder.setErrorMessage(it);
            errorDialogBuilder.show();
        }
    }
}
