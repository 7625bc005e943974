/*
 * Checks two inputs of the bank-reload login form and copies a Boolean into the notice check box.
 * apply picks its branch by kind. With kind 1 it turns a UserNoValidation into either an error
 * message or a cleared error on the user-number field; a masked number restored from saved info is
 * accepted without that check. With any other kind it takes a Boolean for the first secret answer,
 * shows or clears that field's error, and returns the same value. onChanged ignores kind. Every
 * path reads the owner's binding, which must be set before any call.
 */
package app.norrerex;

import androidx.lifecycle.Observer;

import app.databinding.RegistrationFormBinding;

import app.model.BankingAccountInfo;
import app.platform.UserNo;
import app.platform.UserNoValidation;

import b7.Exceptions;
import sg.Intrinsics;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class CredentialFormBinder implements Observer, bd.i_2 {
    public CredentialFormBinder(BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment, int i) {
        this.kind = i;
        this.owner = bankingReloadLoginInfoFragment;
    }

    /**
     * Chooses the branch of apply: 1 checks the user number, and any other value checks the first
     * secret answer.
     */
    public final int kind;

    public final BankingReloadLoginInfoFragment owner;

    @Override
    public final Object apply(Object obj) {
        // Stays false unless the masked-number test or the default ordinal branch sets it.
        boolean z = false;
        switch (this.kind) {
            case 1:
                UserNoValidation userNoValidation = (UserNoValidation) obj;
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = this.owner;
                int i = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", bankingReloadLoginInfoFragment);
                Intrinsics.e("it", userNoValidation);
                RegistrationFormBinding registrationFormBinding = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // String.valueOf turns a null Editable into the text "null" instead of throwing,
                // so the checks below always get a non-null string.
                String valueOf = String.valueOf(registrationFormBinding.editUserNo.getText());
                // A masked 12-character user number restored from saved account info is accepted as is.
                if (BankingReloadLoginInfoFragment.isAllAsterisks(valueOf)) {
                    BankingAccountInfo bankingAccountInfo = (BankingAccountInfo) bankingReloadLoginInfoFragment.getViewModel().reloadResult.d();
                    String str = null;
                    if (bankingAccountInfo != null) {
                        UserNo userNo = bankingAccountInfo.userNo;
                        if (userNo != null) {
                            str = userNo.value;
                        }
                    }
                    // Both conditions must hold: the saved account info has a user-number value,
                    // and the field text is exactly 12 characters long. For example, a
                    // 12-character masked text with a saved number gives true, while an
                    // 11-character one falls through to the enum checks.
                    if (str != null && valueOf.length() == 12) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
                // The enum is consulted only when the masked text was not accepted. Ordinals 1 and
                // 2 both show the length message and 3 shows the data-type message, and each of
                // these leaves z false. Every other ordinal clears the error and sets z to true.
                if (!z) {
                    switch (userNoValidation.ordinal()) {
                        case 1:
                            bankingReloadLoginInfoFragment.showUserNoError(R.string.error_banking_reload_user_no_length);
                            break;
                        case 2:
                            bankingReloadLoginInfoFragment.showUserNoError(R.string.error_banking_reload_user_no_length);
                            break;
                        case 3:
                            bankingReloadLoginInfoFragment.showUserNoError(R.string.error_banking_reload_user_no_datatype);
                            break;
                        default:
                            // A valid number clears both the layout error, which is kept on
                            // phoneLayout, and the error state of editUserNo, so no earlier
                            // message stays visible.
                            RegistrationFormBinding registrationFormBinding2 = bankingReloadLoginInfoFragment.binding;
                            if (registrationFormBinding2 == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            registrationFormBinding2.phoneLayout.setError(null);
                            RegistrationFormBinding registrationFormBinding3 = bankingReloadLoginInfoFragment.binding;
                            if (registrationFormBinding3 == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            ExAppCompatEditText exAppCompatEditText = registrationFormBinding3.editUserNo;
                            Intrinsics.d("binding.editUserNo", exAppCompatEditText);
                            Exceptions.clearErrorState(exAppCompatEditText);
                            z = true;
                            break;
                    }
                    // For error ordinals, showUserNoError has already run by this point, so the
                    // caller gets false.
                    return Boolean.valueOf(z);
                }
                return Boolean.TRUE;
            default:
                break;
        }
        // Reached for every kind other than 1. The input is cast to Boolean, so a value of any
        // other type throws ClassCastException.
        BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment2 = this.owner;
        Boolean bool = (Boolean) obj;
        int i2 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
        Intrinsics.e("this$0", bankingReloadLoginInfoFragment2);
        Intrinsics.e("it", bool);
        // The first-answer error is shown on its own layout (confirmPasswordLayout,
        // secret_answer1_text_input_layout), and the result is returned unchanged.
        if (bool.booleanValue()) {
            RegistrationFormBinding registrationFormBinding4 = bankingReloadLoginInfoFragment2.binding;
            if (registrationFormBinding4 == null) {
                Intrinsics.k("binding");
                throw null;
            }
            registrationFormBinding4.confirmPasswordLayout.setError(null);
            RegistrationFormBinding registrationFormBinding5 = bankingReloadLoginInfoFragment2.binding;
            if (registrationFormBinding5 == null) {
                Intrinsics.k("binding");
                throw null;
            }
            ExAppCompatEditText exAppCompatEditText2 = registrationFormBinding5.editSecretAnswer1;
            Intrinsics.d("binding.editSecretAnswer1", exAppCompatEditText2);
            Exceptions.clearErrorState(exAppCompatEditText2);
            return Boolean.TRUE;
        }
        RegistrationFormBinding registrationFormBinding6 = bankingReloadLoginInfoFragment2.binding;
        if (registrationFormBinding6 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // Empty-answer path: the layout gets the no-input message, the field is put into its error
        // state, and false is returned.
        registrationFormBinding6.confirmPasswordLayout.setError(bankingReloadLoginInfoFragment2.u(R.string.error_banking_reload_secret_answer1_no_input));
        RegistrationFormBinding registrationFormBinding7 = bankingReloadLoginInfoFragment2.binding;
        if (registrationFormBinding7 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        ExAppCompatEditText exAppCompatEditText3 = registrationFormBinding7.editSecretAnswer1;
        Intrinsics.d("binding.editSecretAnswer1", exAppCompatEditText3);
        Exceptions.showErrorState(exAppCompatEditText3);
        return Boolean.FALSE;
    }

    @Override
    public final void onChanged(Object obj) {
        // Used as a lifecycle Observer whatever the kind is. A null value leaves the check box as
        // it is; a non-null value sets noticeCheckBox to it.
        BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = this.owner;
        Boolean bool = (Boolean) obj;
        int i = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
        Intrinsics.e("this$0", bankingReloadLoginInfoFragment);
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            RegistrationFormBinding registrationFormBinding = bankingReloadLoginInfoFragment.binding;
            if (registrationFormBinding != null) {
                registrationFormBinding.noticeCheckBox.setChecked(booleanValue);
            } else {
                Intrinsics.k("binding");
                throw null;
            }
        }
    }
}
