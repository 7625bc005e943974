/*
 * Click handler for the login-info fragment, chosen by kind. With kind 0 it opens the
 * secret-question picker for the second question, passing its title, the secondQuestions array and
 * btnSelectSecretQuestion2. Any other kind submits the form through submitForm.
 */
package app.norrerex;

import android.view.View;
import android.widget.Button;

import app.databinding.RegistrationFormBinding;

import jp.elrirel.toyamakankou.R;

import sg.Intrinsics;

public final class SecretQuestion2Clicker implements View.OnClickListener {
    public SecretQuestion2Clicker(BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment, int i) {
        this.kind = i;
        this.owner = bankingReloadLoginInfoFragment;
    }

    public final int kind;

    public final BankingReloadLoginInfoFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = this.owner;
                int i = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", bankingReloadLoginInfoFragment);
                // The value of secondQuestions is cast to String[] below, so a value of any other
                // type throws ClassCastException.
                Object value = bankingReloadLoginInfoFragment.secondQuestions.getValue();
                Intrinsics.d("<get-secretQuestion2>(...)", value);
                String[] strArr = (String[]) value;
                RegistrationFormBinding registrationFormBinding = bankingReloadLoginInfoFragment.binding;
                if (registrationFormBinding != null) {
                    Button button = registrationFormBinding.btnSelectSecretQuestion2;
                    Intrinsics.d("binding.btnSelectSecretQuestion2", button);
                    // The button is handed over along with the title and the choices; a null
                    // binding instead reaches the throw below.
                    bankingReloadLoginInfoFragment.showSecretQuestionDialog(R.string.banking_reload_secret_question2_select_title, strArr, button);
                    return;
                }
                Intrinsics.k("binding");
                throw null;
            default:
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment2 = this.owner;
                int i2 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", bankingReloadLoginInfoFragment2);
                // The default branch needs no binding here; any checks happen inside submitForm.
                bankingReloadLoginInfoFragment2.submitForm();
                return;
        }
    }
}
