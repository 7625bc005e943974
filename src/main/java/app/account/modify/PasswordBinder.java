/*
 * Wires up the password-change form when the observed User arrives, and also serves as a stage
 * inside those streams. onChanged builds three streams from text changes in the current, new and
 * confirmation fields. Each stream turns text into a PasswordCheckResult and then into field
 * feedback. combineLatest joins them, and after a text-match check the result reaches
 * PasswordButtonVisibilityListener. onChanged then styles the reset button and attaches its
 * listener. apply, selected by mode, either checks the new-password text or reacts to the
 * confirmation field's result.
 */
package app.account.modify;

import android.view.View;
import android.widget.Button;

import app.click.ActionClickListener;
import app.core.EditTextFlows;
import app.core.PasswordValidator;
import app.rx.FilteredObservable;
import app.databinding.PasswordFormBinding;
import app.listeners2.ViewClickHandler;
import app.model.User;
import app.platform.PasswordCheckResult;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import app.util.Exceptions;

import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment;

/**
 * Mode 1 reacts to the check result of the confirmation password, any other mode
 * checks the new password text. As an observer it wires up the password form.
 */
public final class PasswordBinder implements androidx.lifecycle.Observer, bd.i_2 {
    /**
     * Fixed at construction: 1 selects the confirmation-result branch, and any other value, such
     * as the 2 used in onChanged, selects the new-password text check.
     */
    public final int mode;
    public final ModifyPasswordFragment fragment;
    public PasswordBinder(ModifyPasswordFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object obj){
        ModifyPasswordFragment fragment = this.fragment;
        User user = (User) obj;
        int defaultCode = ModifyPasswordFragment.DEFAULT_CODE;
        sg.i_2.e("this$0", fragment);
        sg.i_2.d("it", user);
        PasswordFormBinding passwordFormBinding = fragment.binding;
        if (passwordFormBinding == null) {
            sg.i_2.k("binding");
            throw null;
        }
        View orgNumberView = passwordFormBinding.okButton;
        sg.i_2.d("it", orgNumberView);
        // The OK button starts disabled before any field has been checked; ViewClickHandler with
        // code 4 receives its clicks.
        orgNumberView.setEnabled(false);
        orgNumberView.setOnClickListener(new ViewClickHandler(4, fragment));
        PasswordFormBinding passwordBinding = fragment.binding;
        if (passwordBinding == null) {
            sg.i_2.k("binding");
            throw null;
        }
        ExAppCompatEditText editPassword = passwordBinding.editPassword;
        sg.i_2.d("binding.editPassword", editPassword);
        // Current-password stream: PasswordCheckHandler mode 2 turns each text change into a
        // PasswordCheckResult, with no minimum length for this field.
        FilteredObservable test = new FilteredObservable<>(
                EditTextFlows.textChangeEvents(editPassword),
                new PasswordCheckHandler(fragment, 2));
        // NewPasswordValidator mode 1 then shows or clears the current-password error.
        // distinctUntilChanged drops any value equal to the one before it, so typing that keeps
        // the same outcome emits nothing new from this source.
        final io.reactivex.Observable oldPassword =
                io.reactivex.Observable.wrap(new FilteredObservable<>(
                                test,
                                new NewPasswordValidator(fragment, 1)
                        )).distinctUntilChanged();
        PasswordFormBinding newPasswordBinding = fragment.binding;
        if (newPasswordBinding == null) {
            sg.i_2.k("binding");
            throw null;
        }
        ExAppCompatEditText editPasswordNew = newPasswordBinding.editPasswordNew;
        sg.i_2.d("binding.editPasswordNew", editPasswordNew);
        // New-password stream: this class in mode 2 produces the result from editPasswordNew, and
        // PasswordCheckHandler mode 3 shows or clears that field's error. Unlike the
        // current-password stream, it has no distinctUntilChanged.
        final FilteredObservable newPassword = new FilteredObservable<>(
                        new FilteredObservable<>(
                                EditTextFlows.textChangeEvents(editPasswordNew),
                                new PasswordBinder(fragment, 2)
                        ),
                        new PasswordCheckHandler(fragment, 3)
        );
        PasswordFormBinding confirmPasswordBinding = fragment.binding;
        if (confirmPasswordBinding == null) {
            sg.i_2.k("binding");
            throw null;
        }
        ExAppCompatEditText editPasswordNewConfirm = confirmPasswordBinding.editPasswordNewConfirm;
        sg.i_2.d("binding.editPasswordNewConfirm", editPasswordNewConfirm);
        // Confirmation stream: NewPasswordValidator mode 0 checks the text, then this class in
        // mode 1 shows or clears the confirmation error.
        final FilteredObservable confirmPassword = new FilteredObservable<>(
                        new FilteredObservable<>(
                                EditTextFlows.textChangeEvents(editPasswordNewConfirm),
                                new NewPasswordValidator(fragment, 0)),
                        new PasswordBinder(fragment, 1)
                        );

        PasswordValidator passwordValidator = new PasswordValidator();
        // combineLatest emits nothing until each of the three streams has emitted at least once.
        // After that it emits whenever any of them does, passing the latest value of each to
        // PasswordValidator.test.
        final io.reactivex.Observable passwordValid = io.reactivex.Observable.combineLatest(
                oldPassword, newPassword, confirmPassword,
                (io.reactivex.functions.Function3<Object, Object, Object, Boolean>) passwordValidator::test);
        final PasswordButtonVisibilityListener buttonVisibility = new PasswordButtonVisibilityListener(fragment);
        // Each combined value goes through PasswordCheckHandler mode 1, which checks the new and
        // confirmation texts together, before it reaches the button listener. The subscription is
        // kept in fragment.disposables, and each call of onChanged adds another one.
        fragment.disposables.add(
                new FilteredObservable<>(
                                passwordValid,
                                new PasswordCheckHandler(fragment, 1))
                        .subscribe(valid -> buttonVisibility.invoke((Boolean) valid)));

        PasswordFormBinding passwordFormBinding2 = fragment.binding;
        if (passwordFormBinding2 == null) {
            sg.i_2.k("binding");
            throw null;
        }
        Button button = passwordFormBinding2.btnPasswordReset;
        sg.i_2.d("binding.btnPasswordReset", button);
        // The reset button is drawn as a link before its click listener is attached; the listener
        // gets the observed user.
        app.util.TextInputsKt.underline(button);
        PasswordFormBinding passwordFormBinding3 = fragment.binding;
        if (passwordFormBinding3 != null) {
            passwordFormBinding3.btnPasswordReset.setOnClickListener(new ActionClickListener(1, fragment, user));
        } else {
            sg.i_2.k("binding");
            throw null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 1:
                ModifyPasswordFragment fragment = this.fragment;
                PasswordCheckResult result = (PasswordCheckResult) obj;
                int defaultCode = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment);
                sg.i_2.e("it", result);
                // Ordinals 1, 2 and 3 show the not-input, length and data-type messages on the
                // confirmation field; any other ordinal counts as a pass.
                switch (result.ordinal()) {
                    case 1:
                        fragment.showConfirmPasswordError(R.string.error_password_not_input);
                        // Each break leads to the shared return false after the switch.
                        break;
                    case 2:
                        fragment.showConfirmPasswordError(R.string.error_password_length);
                        break;
                    case 3:
                        fragment.showConfirmPasswordError(R.string.error_password_data_type);
                        break;
                    default:
                        PasswordFormBinding binding = fragment.binding;
                        if (binding == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        // A pass clears the error on codeLayout, hands the confirmation field to
                        // Exceptions.requestFocus and returns true.
                        binding.codeLayout.setError(null);
                        PasswordFormBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            ExAppCompatEditText exAppCompatEditText = binding2.editPasswordNewConfirm;
                            sg.i_2.d("binding.editPasswordNewConfirm", exAppCompatEditText);
                            Exceptions.requestFocus(exAppCompatEditText);
                            return true;
                        }
                        sg.i_2.k("binding");
                        throw null;
                }
                return false;
            default:
                ModifyPasswordFragment fragment2 = this.fragment;
                TextViewTextChangeEvent textChangeEvent = (TextViewTextChangeEvent) obj;
                int defaultCode2 = ModifyPasswordFragment.DEFAULT_CODE;
                sg.i_2.e("this$0", fragment2);
                sg.i_2.e("it", textChangeEvent);
                PasswordFormBinding binding3 = fragment2.binding;
                if (binding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                // Same rules as the confirmation check, applied to editPasswordNew. Empty gives
                // ERROR_NOT_INPUT, and fewer than 8 or more than 18 characters give ERROR_LENGTH.
                // Otherwise the pattern picks OK or ERROR_FORMAT; for example, a1b2c3d4 is OK, and
                // 12345678 is ERROR_FORMAT because it has no letter.
                String valueOf = String.valueOf(binding3.editPasswordNew.getText());
                if (valueOf.length() == 0) {
                    return PasswordCheckResult.ERROR_NOT_INPUT;
                }
                if (valueOf.length() >= 8) {
                    if (!(valueOf.length() > 18)) {
                        Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                        sg.i_2.d("compile(pattern)", compile);
                        return compile.matcher(valueOf).matches() ? PasswordCheckResult.OK : PasswordCheckResult.ERROR_FORMAT;
                    }
                }
                return PasswordCheckResult.ERROR_LENGTH;
        }
    }
}
