/*
 * Turns an email check into field feedback on the reset screen and handles the outcome of the
 * reset request. apply either shows an error for a failed check, or clears the error and marks the
 * email field valid, and then returns whether the check passed. onChanged closes the loading
 * dialog and, only for true, shows a success message whose positive button runs
 * CloseActivityAction.
 */
package app.account.password;

import androidx.lifecycle.Observer;

import app.databinding.InputFormBinding3;
import app.dialog.ErrorDialog.ErrorDialogBuilder;
import app.function.UnaryFunction;
import app.listeners.LoadingDialog;
import app.platform.EmailValidationResult;
import app.util.Exceptions;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity;

import sg.i_2;

public final class ResetPasswordListener implements Observer, UnaryFunction {
    public final ResetPasswordActivity activity;

    public ResetPasswordListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final Object apply(Object obj) {
        ResetPasswordActivity resetPasswordActivity = this.activity;
        EmailValidationResult emailValidationResult = (EmailValidationResult) obj;
        int classInit = ResetPasswordActivity.DEFAULT_VALUE;
        i_2.e("this$0", resetPasswordActivity);
        i_2.e("it", emailValidationResult);
        // Uses the ordinal, so the order of EmailValidationResult decides the branch: 1 gives the
        // not-input message, 2 the format message, and 0 or any ordinal above 2 counts as valid.
        int ordinal = emailValidationResult.ordinal();
        boolean valid = true;
        if (ordinal == 1) {
            resetPasswordActivity.showEmailError(jp.elrirel.toyamakankou.R.string.error_user_account_setting_not_input);
            valid = false;
        } else if (ordinal == 2) {
            resetPasswordActivity.showEmailError(jp.elrirel.toyamakankou.R.string.error_user_account_setting_format);
            valid = false;
        } else {
            InputFormBinding3 inputFormBinding3 = resetPasswordActivity.binding;
            if (inputFormBinding3 == null) {
                i_2.k("binding");
                throw null;
            }
            // Clears any earlier message on the email layout so that a corrected address no longer
            // shows the old error.
            inputFormBinding3.inputLayout.setError((CharSequence) null);
            InputFormBinding3 inputFormBinding32 = resetPasswordActivity.binding;
            if (inputFormBinding32 == null) {
                i_2.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText = inputFormBinding32.inputText;
            i_2.d("binding.editMail", exAppCompatEditText);
            Exceptions.markValid(exAppCompatEditText);
        }
        return Boolean.valueOf(valid);
    }

    @Override
    public final void onChanged(Object obj) {
        ResetPasswordActivity resetPasswordActivity = this.activity;
        // A null value can never reach the success dialog, since unboxing it below throws.
        Boolean bool = (Boolean) obj;
        int classInit = ResetPasswordActivity.DEFAULT_VALUE;
        i_2.e("this$0", resetPasswordActivity);
        ((LoadingDialog) resetPasswordActivity.helperLazy.getValue()).dismiss();
        i_2.d("it", bool);
        // For false the loading dialog is closed and nothing else happens.
        if (bool.booleanValue()) {
            ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder(resetPasswordActivity);
            errorDialogBuilder.setFormattedMessage(jp.elrirel.toyamakankou.R.string.reset_password_success_message);
            errorDialogBuilder.positiveAction = new CloseActivityAction(resetPasswordActivity);
            errorDialogBuilder.show2();
        }
    }
}
