/*
 * Runs the last checks of the password-change flow and reports its outcome. In apply, mode 2 maps
 * the current-password text to a PasswordCheckResult, and the default mode turns the new-password
 * result into field feedback. Mode 1 takes the Boolean built by PasswordBinder's combineLatest and
 * checks the new and confirmation texts with sg.i_2.a. onChanged, as an androidx.lifecycle
 * Observer of a Boolean, first dismisses the activity's loading dialog. On true, it then shows the
 * success dialog, whose positive action is PasswordModifyNavigationAction.
 */
package app.account.modify;

import app.databinding.PasswordFormBinding;
import app.dialog.ErrorDialog;
import app.listeners.LoadingDialog;
import app.platform.PasswordCheckResult;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import app.util.Exceptions;

import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity;

/**
 * Mode 1 checks that the new password and its confirmation match, mode 2 checks the
 * current password text, any other mode reacts to the check result of the new password.
 * As an observer it shows the outcome of the password change.
 */
public final class PasswordCheckHandler implements androidx.lifecycle.Observer, bd.i_2 {
    /**
     * Fixed at construction: 1 and 2 pick their own branches, and any other value, such as the 3
     * passed by PasswordBinder, picks the new-password result branch.
     */
    public final int mode;
    public final ModifyPasswordFragment fragment;
    public PasswordCheckHandler(final ModifyPasswordFragment fragment, final int mode){
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(final Object obj){
        final ModifyPasswordFragment fragment = this.fragment;
        final Boolean it = (Boolean) obj;
        final int i = ModifyPasswordFragment.DEFAULT_CODE;
        // The activity must be a UserAccountModifyActivity whose presenter is a LoadingDialog, or
        // the casts below fail. The dialog is dismissed before the value is checked, so it closes
        // for false as well as true.
        sg.i_2.e("this$0", fragment);
        ((LoadingDialog) ((UserAccountModifyActivity) fragment.requireActivity()).getPresenter()).dismiss();
        sg.i_2.d("it", it);
        // False leaves the form as it is once the dialog has closed; true shows the success
        // message.
        if (it) {
            final ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(fragment.requireContext());
            builder.setMessageRes(R.string.modify_password_ok_message);
            // The positive action is built on this same fragment and set before show is called.
            builder.positiveAction = new PasswordModifyNavigationAction(fragment);
            builder.show();
        }
    }

    @Override
    public final Object apply(final Object obj) {
        // Only mode 1 uses valid: every path there that reaches return valid first sets it to
        // false, while the passing path returns true directly.
        boolean valid = true;
        switch (mode) {
            case 1:
                final ModifyPasswordFragment fragment = this.fragment;
                final Boolean it = (Boolean) obj;
                final int i = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", it);
                // A false combined value skips the text check and touches no view.
                if (it) {
                    PasswordFormBinding passwordFormBinding = fragment.binding;
                    if (passwordFormBinding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    String valueOf = String.valueOf(passwordFormBinding.editPasswordNew.getText());
                    PasswordFormBinding passwordFormBinding2 = fragment.binding;
                    if (passwordFormBinding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // When sg.i_2.a holds for the new and confirmation texts, the confirmation
                    // error is cleared and that field is handed to Exceptions.requestFocus.
                    // Otherwise the error_user_account_modify_password_conf_diff message is shown.
                    if (sg.i_2.a(valueOf, String.valueOf(passwordFormBinding2.editPasswordNewConfirm.getText()))) {
                        PasswordFormBinding passwordFormBinding3 = fragment.binding;
                        if (passwordFormBinding3 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        passwordFormBinding3.codeLayout.setError(null);
                        PasswordFormBinding passwordFormBinding4 = fragment.binding;
                        if (passwordFormBinding4 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText = passwordFormBinding4.editPasswordNewConfirm;
                        sg.i_2.d("binding.editPasswordNewConfirm", exAppCompatEditText);
                        Exceptions.requestFocus(exAppCompatEditText);
                        return true;
                    }
                    fragment.showConfirmPasswordError(R.string.error_user_account_modify_password_conf_diff);
                    valid = false;
                } else {
                    valid = false;
                }
                return valid;
            case 2:
                final ModifyPasswordFragment fragment2 = this.fragment;
                final TextViewTextChangeEvent it2 = (TextViewTextChangeEvent) obj;
                final int j = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment2);
                sg.i_2.e("it", it2);
                final PasswordFormBinding passwordFormBinding5 = fragment2.binding;
                if (passwordFormBinding5 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // Unlike the new and confirmation checks, there is no minimum length here. For
                // example, ab1 (3 characters) is OK, while the same text in the new-password field
                // gives ERROR_LENGTH; more than 18 characters still gives ERROR_LENGTH here.
                final String valueOf2 = String.valueOf(passwordFormBinding5.editPassword.getText());
                if (valueOf2.length() == 0) {
                    return PasswordCheckResult.ERROR_NOT_INPUT;
                }
                if (valueOf2.length() > 18) {
                    return PasswordCheckResult.ERROR_LENGTH;
                }
                // Same pattern as the other text checks: at least one digit and one ASCII letter,
                // using only digits, letters and the listed ASCII symbols.
                final Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                sg.i_2.d("compile(pattern)", compile);
                return compile.matcher(valueOf2).matches() ? PasswordCheckResult.OK : PasswordCheckResult.ERROR_FORMAT;
            default:
                final ModifyPasswordFragment fragment3 = this.fragment;
                final PasswordCheckResult it3 = (PasswordCheckResult) obj;
                final int k = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment3);
                sg.i_2.e("it", it3);
                // Ordinals 1, 2 and 3 show the not-input, length and data-type messages under the
                // new-password field; any other ordinal counts as a pass.
                switch (it3.ordinal()) {
                    case 1:
                        fragment3.showNewPasswordError(R.string.error_password_not_input);
                        return false;
                    case 2:
                        fragment3.showNewPasswordError(R.string.error_password_length);
                        return false;
                    case 3:
                        fragment3.showNewPasswordError(R.string.error_password_data_type);
                        return false;
                    default:
                        final PasswordFormBinding passwordFormBinding6 = fragment3.binding;
                        if (passwordFormBinding6 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        // A pass clears the error on nameLayout, hands editPasswordNew to
                        // Exceptions.requestFocus and returns true.
                        passwordFormBinding6.nameLayout.setError(null);
                        final PasswordFormBinding passwordFormBinding7 = fragment3.binding;
                        if (passwordFormBinding7 != null) {
                            final ExAppCompatEditText exAppCompatEditText2 = passwordFormBinding7.editPasswordNew;
                            sg.i_2.d("binding.editPasswordNew", exAppCompatEditText2);
                            Exceptions.requestFocus(exAppCompatEditText2);
                            return true;
                        }
                        sg.i_2.k("binding");
                        throw null;
                }
        }
    }
}
