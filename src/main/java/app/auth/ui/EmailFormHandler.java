/*
 * Callback object for LoginFragment whose mode picks what onChanged does: mode 0 closes the
 * fragment's progress helper when a Boolean arrives, and any other mode reports an API error in a
 * dialog and resets the confirmation field. Its apply turns a text-change event into an
 * EmailValidationResult by reading the passwordInput field, not the event's own text.
 */
package app.auth.ui;

import androidx.lifecycle.Observer;

import app.databinding.RegistrationFormBinding2;

import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;

import app.platform.EmailValidationResult;

import java.util.regex.Pattern;

public final class EmailFormHandler
        implements Observer, bd.i_2 {

    public final int mode;
    public final LoginFragment fragment;

    public EmailFormHandler(LoginFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.mode) {
            case 0: {
                LoginFragment fragment = this.fragment;
                Boolean it = (Boolean) data;
                int i = LoginFragment.defaultFlag;
                sg.i_2.e("this$0", fragment);
                // Runs for any value, null, true or false alike; the Boolean is never read.
                fragment.getLazyHelper().dismiss();
                break;
            }
            default: {
                LoginFragment fragment = this.fragment;
                ApiErrorHandler it = (ApiErrorHandler) data;
                int i = LoginFragment.defaultFlag;
                sg.i_2.e("this$0", fragment);
                // A null error is ignored, leaving the helper and the form as they are.
                if (it != null) {
                    fragment.getLazyHelper().dismiss();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                    errorDialogBuilder.setErrorMessage(it);
                    errorDialogBuilder.show();
                    RegistrationFormBinding2 binding = fragment.binding;
                    if (binding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // Clearing and refocusing confirmInput after the dialog lets the user retype
                    // that field straight away.
                    binding.confirmInput.setText("");
                    RegistrationFormBinding2 binding2 = fragment.binding;
                    if (binding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    binding2.confirmInput.requestFocus();
                }
            }
        }
    }

    @Override
    public final Object apply(Object data) {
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
        // String.valueOf turns a null Editable into the text null, which is non-empty and has no
        // @, so it ends as ERROR_FORMAT.
        String text = String.valueOf(binding.passwordInput.getText());
        EmailValidationResult result;
        if (text.length() == 0 ? true : false) {
            result = EmailValidationResult.ERROR_NOT_INPUT;
        } else {
            Pattern compile = Pattern.compile("^[a-zA-Z0-9._\\-+]+@[a-zA-Z0-9_\\-]+\\.[a-zA-Z0-9.\\-]+[a-zA-Z]$");
            sg.i_2.d("compile(pattern)", compile);
            if (compile.matcher(text).matches()) {
                result = EmailValidationResult.OK;
            } else {
                result = EmailValidationResult.ERROR_FORMAT;
            }
        }
        return result;
    }
}
