/*
 * Serves the login-info fragment in two roles. As a function, kind 1 returns the negated
 * Intrinsics.a of a text-change event's text and the banking_reload_secret_question_non string.
 * Any other kind takes a Boolean for the second secret answer, shows or clears that field's error
 * and returns the Boolean. As an observer of saved BankingAccountInfo, onChanged ignores null.
 * When agreeCheckBox is checked, it hands off to the activity: it resets content if the points
 * amount is 0 and shows the confirm fragment otherwise. When the box is unchecked and the info is
 * complete, it fills every form field.
 */
package app.norrerex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.databinding.RegistrationFormBinding;

import app.model.BankingAccountInfo;
import app.platform.BankAccountNo;
import app.platform.LoginId;
import app.platform.Password;
import app.platform.UserNo;

import b7.Exceptions;
import sg.Intrinsics;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;

public final class SecretQuestionBinder implements Observer, bd.i_2 {
    public SecretQuestionBinder(BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment, int i) {
        this.kind = i;
        this.owner = bankingReloadLoginInfoFragment;
    }

    /**
     * 1 selects the secret-question text check in apply, and any other value the second-answer
     * check; onChanged does not read it.
     */
    public final int kind;

    public final BankingReloadLoginInfoFragment owner;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                Fragment fragment = this.owner;
                kb.c_2 textChangeEvent = (kb.c_2) obj;
                int i = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", fragment);
                Intrinsics.e("it", textChangeEvent);
                return Boolean.valueOf(!Intrinsics.a(textChangeEvent.d().toString(), fragment.u(R.string.banking_reload_secret_question_non)));
            default:
                break;
        }
        // Reached for every kind except 1. A non-Boolean input throws ClassCastException on the
        // cast.
        BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = this.owner;
        Boolean bool = (Boolean) obj;
        int i2 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
        Intrinsics.e("this$0", bankingReloadLoginInfoFragment);
        Intrinsics.e("it", bool);
        // The input comes back unchanged as the result, and the field's error state is brought in
        // line with it: cleared for true, set with the answer-2 no-input message on
        // postCodeTextLayout for false.
        if (bool.booleanValue()) {
            RegistrationFormBinding registrationFormBinding = bankingReloadLoginInfoFragment.binding;
            if (registrationFormBinding == null) {
                Intrinsics.k("binding");
                throw null;
            }
            registrationFormBinding.postCodeTextLayout.setError(null);
            RegistrationFormBinding registrationFormBinding2 = bankingReloadLoginInfoFragment.binding;
            if (registrationFormBinding2 == null) {
                Intrinsics.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText = registrationFormBinding2.editSecretAnswer2;
            Intrinsics.d("binding.editSecretAnswer2", exAppCompatEditText);
            Exceptions.clearErrorState(exAppCompatEditText);
            return Boolean.TRUE;
        }
        RegistrationFormBinding registrationFormBinding3 = bankingReloadLoginInfoFragment.binding;
        if (registrationFormBinding3 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        registrationFormBinding3.postCodeTextLayout.setError(bankingReloadLoginInfoFragment.u(R.string.error_banking_reload_secret_answer2_no_input));
        RegistrationFormBinding registrationFormBinding4 = bankingReloadLoginInfoFragment.binding;
        if (registrationFormBinding4 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        ExAppCompatEditText exAppCompatEditText2 = registrationFormBinding4.editSecretAnswer2;
        Intrinsics.d("binding.editSecretAnswer2", exAppCompatEditText2);
        Exceptions.showErrorState(exAppCompatEditText2);
        return Boolean.FALSE;
    }

    @Override
    public final void onChanged(Object obj) {
        BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = this.owner;
        BankingAccountInfo bankingAccountInfo = (BankingAccountInfo) obj;
        int i = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
        Intrinsics.e("this$0", bankingReloadLoginInfoFragment);
        // Null account info does nothing, so resetting the observed value leaves the form as it
        // is.
        if (bankingAccountInfo != null) {
            RegistrationFormBinding registrationFormBinding = bankingReloadLoginInfoFragment.binding;
            if (registrationFormBinding == null) {
                Intrinsics.k("binding");
                throw null;
            }
            // With agreeCheckBox checked, the form is not refilled and control passes to the
            // activity instead.
            if (registrationFormBinding.agreeCheckBox.isChecked()) {
                // A points amount of 0 resets the activity content. Any other amount, for example
                // 500, opens the confirm fragment with the fragment's balanceWithConfirm value.
                if (bankingReloadLoginInfoFragment.getViewModel().pointsAmount == 0) {
                    BankingReloadActivity bankingReloadActivity = bankingReloadLoginInfoFragment.activity;
                    if (bankingReloadActivity != null) {
                        bankingReloadActivity.resetContent();
                        return;
                    } else {
                        Intrinsics.k("activity");
                        throw null;
                    }
                }
                BankingReloadActivity bankingReloadActivity2 = bankingReloadLoginInfoFragment.activity;
                if (bankingReloadActivity2 != null) {
                    // The value of balanceWithConfirm is cast to
                    // BankingReloadActivity.BalanceWithConfirm, so a value of another type throws
                    // ClassCastException.
                    bankingReloadActivity2.showConfirmFragment((BankingReloadActivity.BalanceWithConfirm) bankingReloadLoginInfoFragment.balanceWithConfirm.getValue());
                    return;
                } else {
                    Intrinsics.k("activity");
                    throw null;
                }
            } else if (bankingAccountInfo.isComplete()) {
                RegistrationFormBinding registrationFormBinding2 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding2 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                LoginId loginId = bankingAccountInfo.loginId;
                // A missing LoginId wrapper passes null to setText instead of throwing; the
                // password and bank account number follow the same pattern.
                registrationFormBinding2.editLoginId.setText(loginId == null ? null : loginId.value);
                RegistrationFormBinding registrationFormBinding3 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding3 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                Password password = bankingAccountInfo.password;
                registrationFormBinding3.editLoginPassword.setText(password == null ? null : password.value);
                RegistrationFormBinding registrationFormBinding4 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding4 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                UserNo userNo = bankingAccountInfo.userNo;
                String str = userNo == null ? null : userNo.value;
                // The stored user number is shown masked, one '*' per character.
                String str2 = "";
                // The loop runs once per character of the stored number, for example 12 times for
                // a 12-character value. A missing number leaves str2 as "" for the field.
                if (str != null) {
                    String str3 = "";
                    for (int i2 = 0; i2 < str.length(); i2++) {
                        str.charAt(i2);
                        str3 = Intrinsics.j(str3, "*");
                    }
                    if (str3 != null) {
                        str2 = str3;
                    }
                }
                // This masked text is what CredentialFormBinder accepts through isAllAsterisks and
                // its 12-character test, so a restored user number does not have to be typed
                // again.
                registrationFormBinding4.editUserNo.setText(str2);
                RegistrationFormBinding registrationFormBinding5 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding5 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                BankAccountNo bankAccountNo = bankingAccountInfo.bankAccountNo;
                registrationFormBinding5.editAccountNo.setText(bankAccountNo == null ? null : bankAccountNo.value);
                RegistrationFormBinding registrationFormBinding6 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding6 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // The saved question texts go straight onto the question buttons, and the answers
                // go into their edit fields, with no null check on these four values.
                registrationFormBinding6.btnSelectSecretQuestion1.setText(bankingAccountInfo.secretQuestion1);
                RegistrationFormBinding registrationFormBinding7 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding7 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                registrationFormBinding7.editSecretAnswer1.setText(bankingAccountInfo.secretAnswer1);
                RegistrationFormBinding registrationFormBinding8 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding8 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                registrationFormBinding8.btnSelectSecretQuestion2.setText(bankingAccountInfo.secretQuestion2);
                RegistrationFormBinding registrationFormBinding9 = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding9 != null) {
                    registrationFormBinding9.editSecretAnswer2.setText(bankingAccountInfo.secretAnswer2);
                } else {
                    Intrinsics.k("binding");
                    throw null;
                }
            }
        }
    }
}
