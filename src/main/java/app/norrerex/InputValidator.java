/*
 * Maps validation results for the bank-reload login form to on-screen errors through one apply
 * function whose behaviour kind selects. Kinds 0, 1 and 2 take validation enums for the password,
 * login ID and bank account number. Each shows an error through the owner fragment or clears the
 * field's error, then returns whether the value passed. Any other kind takes a text-change event
 * and returns the negated Intrinsics.a of its text and the banking_reload_secret_question_non
 * string. The enum branches read the owner's binding, so they must run after it is set.
 */
package app.norrerex;

import androidx.fragment.app.Fragment;

import app.databinding.RegistrationFormBinding;

import app.platform.BankAccountNoValidation;
import app.platform.LoginIdValidation;
import app.platform.PasswordValidation;

import b7.Exceptions;
import sg.Intrinsics;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class InputValidator implements bd.i_2 {
    public InputValidator(BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment, int i) {
        this.kind = i;
        this.owner = bankingReloadLoginInfoFragment;
    }

    /**
     * Selects the branch of apply: 0 for the password, 1 for the login ID, 2 for the bank account
     * number, and anything else for the secret-question text check.
     */
    public final int kind;

    public final BankingReloadLoginInfoFragment owner;

    @Override
    public final Object apply(Object obj) {
        // Result for kinds 0 and 1; it becomes true only in their default ordinal branch.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // The input is cast to the enum of its branch, so a function built with one kind
                // must only receive that kind's values, or ClassCastException is thrown.
                PasswordValidation passwordValidation = (PasswordValidation) obj;
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = this.owner;
                int i = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", bankingReloadLoginInfoFragment);
                Intrinsics.e("it", passwordValidation);
                // Ordinal 1 maps to the no-input message, 2 to the length message and 3 to the
                // data-type message, and each returns false. Every other ordinal clears the error
                // on emailLayout and editLoginPassword and returns true.
                switch (passwordValidation.ordinal()) {
                    case 1:
                        bankingReloadLoginInfoFragment.showLoginPasswordError(R.string.error_banking_reload_password_no_input);
                        break;
                    case 2:
                        bankingReloadLoginInfoFragment.showLoginPasswordError(R.string.error_banking_reload_password_length);
                        break;
                    case 3:
                        bankingReloadLoginInfoFragment.showLoginPasswordError(R.string.error_banking_reload_password_datatype);
                        break;
                    default:
                        RegistrationFormBinding registrationFormBinding = bankingReloadLoginInfoFragment.binding;
                        if (registrationFormBinding == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        registrationFormBinding.emailLayout.setError(null);
                        RegistrationFormBinding registrationFormBinding2 = bankingReloadLoginInfoFragment.binding;
                        if (registrationFormBinding2 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText = registrationFormBinding2.editLoginPassword;
                        Intrinsics.d("binding.editLoginPassword", exAppCompatEditText);
                        Exceptions.clearErrorState(exAppCompatEditText);
                        z = true;
                        break;
                }
                return Boolean.valueOf(z);
            case 1:
                LoginIdValidation loginIdValidation = (LoginIdValidation) obj;
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment2 = this.owner;
                int i2 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", bankingReloadLoginInfoFragment2);
                Intrinsics.e("it", loginIdValidation);
                // Same mapping as the password branch: ordinals 1 to 3 show the no-input, length
                // and data-type messages for the login ID and return false. Any other ordinal
                // clears nameLayout and editLoginId and returns true.
                switch (loginIdValidation.ordinal()) {
                    case 1:
                        bankingReloadLoginInfoFragment2.showLoginIdError(R.string.error_banking_reload_login_id_no_input);
                        break;
                    case 2:
                        bankingReloadLoginInfoFragment2.showLoginIdError(R.string.error_banking_reload_login_id_length);
                        break;
                    case 3:
                        bankingReloadLoginInfoFragment2.showLoginIdError(R.string.error_banking_reload_login_id_datatype);
                        break;
                    default:
                        RegistrationFormBinding registrationFormBinding3 = bankingReloadLoginInfoFragment2.binding;
                        if (registrationFormBinding3 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        registrationFormBinding3.nameLayout.setError(null);
                        RegistrationFormBinding registrationFormBinding4 = bankingReloadLoginInfoFragment2.binding;
                        if (registrationFormBinding4 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText2 = registrationFormBinding4.editLoginId;
                        Intrinsics.d("binding.editLoginId", exAppCompatEditText2);
                        Exceptions.clearErrorState(exAppCompatEditText2);
                        z = true;
                        break;
                }
                return Boolean.valueOf(z);
            case 2:
                BankAccountNoValidation bankAccountNoValidation = (BankAccountNoValidation) obj;
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment3 = this.owner;
                int i3 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", bankingReloadLoginInfoFragment3);
                Intrinsics.e("it", bankAccountNoValidation);
                // Only ordinal 1, the no-input case, counts as an error here. No length or
                // data-type message exists for the account number, so every other ordinal is
                // treated as valid.
                switch (bankAccountNoValidation.ordinal()) {
                    case 1:
                        // The message and the error state are set directly on accountNoLayout and
                        // editAccountNo, not through a show helper on the fragment, and then false
                        // is returned.
                        RegistrationFormBinding registrationFormBinding5 = bankingReloadLoginInfoFragment3.binding;
                        if (registrationFormBinding5 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        registrationFormBinding5.accountNoLayout.setError(bankingReloadLoginInfoFragment3.u(R.string.error_banking_reload_bank_account_no_no_input));
                        RegistrationFormBinding registrationFormBinding6 = bankingReloadLoginInfoFragment3.binding;
                        if (registrationFormBinding6 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText exAppCompatEditText3 = registrationFormBinding6.editAccountNo;
                        Intrinsics.d("binding.editAccountNo", exAppCompatEditText3);
                        Exceptions.showErrorState(exAppCompatEditText3);
                        return Boolean.FALSE;
                    default:
                        RegistrationFormBinding registrationFormBinding7 = bankingReloadLoginInfoFragment3.binding;
                        // With a binding present, the error is cleared and true is returned; a
                        // null binding reaches the throw below.
                        if (registrationFormBinding7 != null) {
                            registrationFormBinding7.accountNoLayout.setError(null);
                            RegistrationFormBinding registrationFormBinding8 = bankingReloadLoginInfoFragment3.binding;
                            if (registrationFormBinding8 == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            ExAppCompatEditText exAppCompatEditText4 = registrationFormBinding8.editAccountNo;
                            Intrinsics.d("binding.editAccountNo", exAppCompatEditText4);
                            Exceptions.clearErrorState(exAppCompatEditText4);
                            return Boolean.TRUE;
                        }
                        Intrinsics.k("binding");
                        throw null;
                }
            // Case 2 returns or throws on every path, so control never falls into this branch from
            // it. This branch serves every kind other than 0, 1 and 2, including negative values.
            default:
                BankingReloadLoginInfoFragment fragment = this.owner;
                kb.c_2 textChangeEvent = (kb.c_2) obj;
                int i4 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", fragment);
                Intrinsics.e("it", textChangeEvent);
                // The result is the negation of Intrinsics.a applied to the event's text and the
                // banking_reload_secret_question_non string.
                return Boolean.valueOf(!Intrinsics.a(textChangeEvent.d().toString(), fragment.u(R.string.banking_reload_secret_question_non)));
        }
    }
}
