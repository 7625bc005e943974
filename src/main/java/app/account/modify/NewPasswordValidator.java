/*
 * Turns password-form events into check results or field feedback, with the branch chosen by mode.
 * Mode 0 reads the confirmation field and returns a PasswordCheckResult. Any other mode takes a
 * result for the current-password field and either shows its error or clears it and moves on to
 * that field. PasswordBinder chains mode 0 ahead of its own mode 1 on the confirmation stream. It
 * places mode 1 after PasswordCheckHandler mode 2 on the current-password stream. Both branches
 * need the fragment's binding to be set.
 */
package app.account.modify;

import app.databinding.PasswordFormBinding;
import app.platform.PasswordCheckResult;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import app.util.Exceptions;

import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment;

/**
 * Mode 0 checks the confirmation password text, any other mode reacts to the check
 * result of the current password.
 */
public final class NewPasswordValidator implements bd.i_2 {
    /**
     * Fixed at construction; it selects the branch of apply for this object's whole lifetime.
     */
    public final int mode;
    /**
     * The fragment whose binding and error helpers both branches use.
     */
    public final ModifyPasswordFragment fragment;
    public NewPasswordValidator(ModifyPasswordFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                ModifyPasswordFragment fragment = this.fragment;
                TextViewTextChangeEvent textChangeEvent = (TextViewTextChangeEvent) obj;
                int defaultCode = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", textChangeEvent);
                // Without a binding, this branch ends in throw null and never returns a result.
                PasswordFormBinding binding = fragment.binding;
                if (binding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // The text is read again from the confirmation field in the binding; the change
                // event does not supply the value.
                String valueOf = String.valueOf(binding.editPasswordNewConfirm.getText());
                // Emptiness is checked before length, so a blank field gives ERROR_NOT_INPUT
                // rather than ERROR_LENGTH.
                if (valueOf.length() == 0) {
                    return PasswordCheckResult.ERROR_NOT_INPUT;
                }
                // Accepted lengths are 8 to 18 inclusive; a 7-character or 19-character text falls
                // through to ERROR_LENGTH.
                if (valueOf.length() >= 8) {
                    if (!(valueOf.length() > 18)) {
                        // The pattern needs at least one digit and one ASCII letter, and it allows
                        // only digits, letters and the listed ASCII symbols. For example, abc12345
                        // gives OK, abcdefgh gives ERROR_FORMAT, and a space anywhere also gives
                        // ERROR_FORMAT.
                        Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                        sg.i_2.d("compile(pattern)", compile);
                        return compile.matcher(valueOf).matches() ? PasswordCheckResult.OK : PasswordCheckResult.ERROR_FORMAT;
                    }
                }
                return PasswordCheckResult.ERROR_LENGTH;
            default:
                ModifyPasswordFragment fragment2 = this.fragment;
                PasswordCheckResult result = (PasswordCheckResult) obj;
                int defaultCode2 = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment2);
                sg.i_2.e("it", result);
                // Relies on the declaration order of PasswordCheckResult. Ordinals 1, 2 and 3 get
                // the not-input, length and data-type messages, and any other ordinal is treated
                // as a pass.
                switch (result.ordinal()) {
                    case 1:
                        fragment2.showCurrentPasswordError(R.string.error_password_not_input);
                        // Each error case returns false; only the passing case below returns true.
                        return false;
                    case 2:
                        fragment2.showCurrentPasswordError(R.string.error_password_length_without_min);
                        return false;
                    case 3:
                        fragment2.showCurrentPasswordError(R.string.error_password_data_type_without_min);
                        return false;
                    default:
                        PasswordFormBinding binding2 = fragment2.binding;
                        if (binding2 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        // A pass clears the error on emailLayout, then hands editPassword to
                        // Exceptions.requestFocus.
                        binding2.emailLayout.setError(null);
                        PasswordFormBinding binding3 = fragment2.binding;
                        if (binding3 != null) {
                            ExAppCompatEditText exAppCompatEditText = binding3.editPassword;
                            sg.i_2.d("binding.editPassword", exAppCompatEditText);
                            Exceptions.requestFocus(exAppCompatEditText);
                            return true;
                        }
                        sg.i_2.k("binding");
                        throw null;
                }
        }
    }
}
