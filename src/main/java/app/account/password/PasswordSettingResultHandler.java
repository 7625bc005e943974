/*
 * Handles the new-password field in the password-setting screen. As a pipeline stage, apply turns
 * a PasswordCheckResult into a Boolean while showing or clearing the field's error. As an
 * observer, onChanged reacts to a Boolean outcome by dismissing the helper and, when the value is
 * true, moving on to MainActivity.
 */
package app.account.password;

import android.content.Intent;

import app.databinding.AbstractToolbarFormBinding;
import app.platform.PasswordCheckResult;

import java.io.Serializable;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;

public final class PasswordSettingResultHandler implements androidx.lifecycle.Observer, bd.i_2 {

    public final PasswordSettingActivity activity;


    public PasswordSettingResultHandler(final PasswordSettingActivity activity) {

        this.activity = activity;    }

    @Override
    public final Object apply(final Object obj) {

        PasswordSettingActivity this$0 = this.activity;
        PasswordCheckResult it = (PasswordCheckResult) obj;
        int i = PasswordSettingActivity.DEFAULT_VALUE;
        sg.i_2.e("this$0", this$0);
        sg.i_2.e("it", it);
        // Ordinal 1 shows the not-input message, and ordinals 2 and 3 both show the length
        // message; these return false. Any other ordinal clears layout2's error, shows input1's
        // clear button and returns true.
        int ordinal = it.ordinal();
        boolean result = true;
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                AbstractToolbarFormBinding abstractToolbarFormBinding = this$0.binding;
                if (abstractToolbarFormBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                abstractToolbarFormBinding.layout2.setError(null);
                AbstractToolbarFormBinding abstractToolbarFormBinding2 = this$0.binding;
                if (abstractToolbarFormBinding2 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                ExAppCompatEditText exAppCompatEditText = abstractToolbarFormBinding2.input1;
                sg.i_2.d("binding.editPassword", exAppCompatEditText);
                exAppCompatEditText.showClearButton();
            } else {
                this$0.showPasswordError(R.string.error_password_length);
                result = false;
            }
        } else {
            this$0.showPasswordError(R.string.error_password_not_input);
            result = false;
        }
        return result;
    }

    @Override
    public final void onChanged(final Object object) {
        PasswordSettingActivity activity = this.activity;
        Boolean it = (Boolean) object;
        int i = PasswordSettingActivity.DEFAULT_VALUE;
        sg.i_2.e("this$0", activity);
        activity.getHelper().dismiss();
        sg.i_2.d("it", it);
        // A false value only dismisses the helper and leaves the user on this screen.
        if (it) {
            Intent intent = new Intent(activity, MainActivity.class);
            // The cast makes the compiler pick putExtra(String, Serializable), since a bare null
            // would be ambiguous between overloads. The extra is present but null.
            intent.putExtra("EXTRA_WALLET_TAG", (Serializable) null);
            activity.startActivity(intent);
            // finish removes this screen, so going back does not return to it.
            activity.finish();
        }
    }
}
