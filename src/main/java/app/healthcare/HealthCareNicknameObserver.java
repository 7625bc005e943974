/*
 * Updates the health care base info fragment from two observed values, and type picks which one.
 * Type 0 receives a nickname string and writes it into the form's helper text through a format
 * resource, using a fallback text when the nickname is null. Any other type receives an
 * ApiErrorHandler, dismisses the fragment's input helper and shows an ErrorDialog built from it.
 */
package app.healthcare;

import androidx.lifecycle.Observer;

import app.databinding.InputFormBinding2;
import app.dialog.ErrorDialog;
import app.model.ApiErrorHandler;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment;
import sg.i_2;

public final class HealthCareNicknameObserver implements Observer {

    // 0: nickname changed, otherwise: error occurred
    public final int type;
    public final HealthCareInputBaseInfoFragment fragment;

    public HealthCareNicknameObserver(HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment, int type) {
        this.type = type;
        this.fragment = healthCareInputBaseInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment = this.fragment;
                String str = (String) obj;
                int defaultValue = HealthCareInputBaseInfoFragment.DEFAULT_VALUE;
                i_2.e("this$0", healthCareInputBaseInfoFragment);
                // A null nickname is replaced by the not-set text from resources. obj is reused to
                // hold whichever string will be shown.
                if (str != null) {
                    obj = str;
                } else {
                    String defaultNickname = healthCareInputBaseInfoFragment.getString(R.string.health_care_base_info_not_setting_nickname);
                    i_2.d("getString(R.string.healt…nfo_not_setting_nickname)", defaultNickname);
                    obj = defaultNickname;
                }
                InputFormBinding2 inputFormBinding2 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding2 != null) {
                    // The chosen string fills the argument of the health_care_base_info_nickname
                    // format, so a null nickname still produces formatted text. This branch leaves
                    // the input helper alone.
                    inputFormBinding2.helperText.setText(healthCareInputBaseInfoFragment.getString(R.string.health_care_base_info_nickname, obj));
                    return;
                } else {
                    i_2.k("binding");
                    throw null;
                }
            default:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment2 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int defaultValue2 = HealthCareInputBaseInfoFragment.DEFAULT_VALUE;
                i_2.e("this$0", healthCareInputBaseInfoFragment2);
                // The helper is dismissed first so it is not left showing behind the error dialog.
                healthCareInputBaseInfoFragment2.getInputHelper().dismiss();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(healthCareInputBaseInfoFragment2.requireContext());
                i_2.d("it", apiErrorHandler);
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.show();
                return;
        }
    }
}
