/*
 * Two-way callback for the password-setting screen, picked by kind. With kind 1, apply validates
 * the new-password field and returns a PasswordCheckResult. With any other kind it shows or clears
 * the confirmation field's error and returns a Boolean, forming the second stage of the
 * confirmation chain. onChanged ignores kind: it dismisses the helper and, on true, shows a
 * completion dialog whose positive action is LoginAction.
 */
package app.account.password;

import app.databinding.AbstractToolbarFormBinding;
import app.dialog.ErrorDialog;
import app.platform.PasswordCheckResult;

import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;

public final class PasswordSettingStepHandler implements androidx.lifecycle.Observer, bd.i_2 {

    /**
     * 1 selects validation of input1; other values, such as the 2 used for the confirmation chain,
     * select the result display.
     */
    public final int kind;

    public final PasswordSettingActivity activity;

    public PasswordSettingStepHandler(final PasswordSettingActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;    }

    @Override
    public final Object apply(final Object obj) {
        int kind = this.kind;
        // Only the display branch uses this; the validation branch returns its own
        // PasswordCheckResult.
        boolean result = true;
        switch (kind) {
            case 1: {
                // Validates the new password
                PasswordSettingActivity this$0 = this.activity;
                // The event only triggers the check; the text comes from input1 in the binding.
                com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent it = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) obj;
                int i = PasswordSettingActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                sg.i_2.e("it", it);
                AbstractToolbarFormBinding abstractToolbarFormBinding = this$0.binding;
                if (abstractToolbarFormBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                String password = String.valueOf(abstractToolbarFormBinding.input1.getText());
                PasswordCheckResult checkResult;
                // Empty beats length, and length beats format: "" gives ERROR_NOT_INPUT, and any
                // 19-character string gives ERROR_LENGTH whatever it contains.
                if (password.length() == 0) {
                    checkResult = PasswordCheckResult.ERROR_NOT_INPUT;
                } else if (password.length() >= 8 && password.length() <= 18) {
                    // Needs a digit and an ASCII letter, and nothing outside digits, letters and
                    // the listed symbols. "pass1234" is OK, while "12345678" is ERROR_FORMAT.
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
                PasswordSettingActivity this$0 = this.activity;
                PasswordCheckResult it = (PasswordCheckResult) obj;
                int i = PasswordSettingActivity.DEFAULT_VALUE;
                sg.i_2.e("this$0", this$0);
                sg.i_2.e("it", it);
                // Same mapping as for the password field, but errors go to
                // showConfirmPasswordError. Ordinal 1 gives the not-input text, 2 or 3 the length
                // text, and anything else clears layout1 and shows input2's clear button.
                int ordinal = it.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        AbstractToolbarFormBinding abstractToolbarFormBinding2 = this$0.binding;
                        if (abstractToolbarFormBinding2 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        abstractToolbarFormBinding2.layout1.setError(null);
                        AbstractToolbarFormBinding abstractToolbarFormBinding3 = this$0.binding;
                        if (abstractToolbarFormBinding3 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText2 = abstractToolbarFormBinding3.input2;
                        sg.i_2.d("binding.editPasswordConfirm", exAppCompatEditText2);
                        exAppCompatEditText2.showClearButton();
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
        PasswordSettingActivity activity = this.activity;
        Boolean it = (Boolean) object;
        int i = PasswordSettingActivity.DEFAULT_VALUE;
        sg.i_2.e("this$0", activity);
        // The helper is dismissed for either value; false shows nothing more.
        activity.getHelper().dismiss();
        sg.i_2.d("it", it);
        if (it) {
            ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(activity);
            errorDialogBuilder.setFormattedMessage(R.string.password_setting_complete_message);
            // The dialog's positive action is LoginAction bound to this activity.
            errorDialogBuilder.positiveAction = new LoginAction(activity);
            errorDialogBuilder.showDialog();
        }
    }
}
