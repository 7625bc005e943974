/*
 * Turns a password grade into field feedback on the re-setting screen and handles the final
 * outcome of the request. apply either shows an error message for a failed grade, or clears the
 * error and marks the password field valid, and then returns whether the grade passed. onChanged
 * closes the helper dialog and, on success only, shows a message whose positive button runs
 * ReSettingNavigationAction.
 */
package app.account.password;

import androidx.lifecycle.Observer;

import app.databinding.SearchToolbarBinding;
import app.dialog.ErrorDialog.ErrorDialogBuilder;
import app.function.UnaryFunction;
import app.platform.PasswordCheckResult;
import app.util.Exceptions;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity;

import sg.i_2;

public final class ReSettingPasswordListener implements Observer, UnaryFunction {
    public final ReSettingPasswordActivity activity;

    public ReSettingPasswordListener(ReSettingPasswordActivity reSettingPasswordActivity) {
        this.activity = reSettingPasswordActivity;
    }

    @Override
    public final Object apply(Object obj) {
        ReSettingPasswordActivity reSettingPasswordActivity = this.activity;
        PasswordCheckResult passwordCheckResult = (PasswordCheckResult) obj;
        int classInit = ReSettingPasswordActivity.INIT_FLAG;
        i_2.e("this$0", reSettingPasswordActivity);
        i_2.e("it", passwordCheckResult);
        // Branches on the ordinal rather than on named constants, so reordering
        // PasswordCheckResult changes which message appears. Ordinal 1 gives the not-input
        // message, 2 and 3 both give the length message, and every other ordinal counts as valid.
        int ordinal = passwordCheckResult.ordinal();
        boolean valid = true;
        if (ordinal == 1) {
            reSettingPasswordActivity.showPasswordError(jp.elrirel.toyamakankou.R.string.error_password_not_input);
            valid = false;
        } else if (ordinal == 2 || ordinal == 3) {
            reSettingPasswordActivity.showPasswordError(jp.elrirel.toyamakankou.R.string.error_password_length);
            valid = false;
        } else {
            // The binding is read twice in this branch and each read must be non-null, or the
            // branch ends in throw null.
            SearchToolbarBinding searchToolbarBinding = reSettingPasswordActivity.binding;
            if (searchToolbarBinding == null) {
                i_2.k("binding");
                throw null;
            }
            searchToolbarBinding.inputLayoutTwo.setError((CharSequence) null);
            SearchToolbarBinding searchToolbarBinding2 = reSettingPasswordActivity.binding;
            if (searchToolbarBinding2 == null) {
                i_2.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText = searchToolbarBinding2.inputFieldOne;
            i_2.d("binding.editPassword", exAppCompatEditText);
            Exceptions.markValid(exAppCompatEditText);
        }
        return Boolean.valueOf(valid);
    }

    @Override
    public final void onChanged(Object obj) {
        ReSettingPasswordActivity reSettingPasswordActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int classInit = ReSettingPasswordActivity.INIT_FLAG;
        i_2.e("this$0", reSettingPasswordActivity);
        reSettingPasswordActivity.getHelper().dismiss();
        i_2.d("it", bool);
        // A false value only closes the helper dialog; no message is shown.
        if (bool.booleanValue()) {
            ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder(reSettingPasswordActivity);
            errorDialogBuilder.setFormattedMessage(jp.elrirel.toyamakankou.R.string.re_setting_password_success);
            errorDialogBuilder.positiveAction = new ReSettingNavigationAction(reSettingPasswordActivity);
            errorDialogBuilder.show2();
        }
    }
}
