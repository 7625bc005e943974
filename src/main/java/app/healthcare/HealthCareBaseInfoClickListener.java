/*
 * Handles the two buttons of the health care base info form, and type picks the action. Type 0
 * opens the fragment's date picker. Any other type reads the anonymous check box, turns the gender
 * text into a code, parses height and weight as whole numbers, shows the fragment's input helper
 * and then launches SaveHealthCareUserInfo on the view model through CoroutineLauncher.
 * HealthCareBaseInfoObserver's non-zero type dismisses that same input helper when it receives a
 * result.
 */
package app.healthcare;

import android.content.Context;
import android.view.View;

import coroutines.CoroutineLauncher;
import app.databinding.InputFormBinding2;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment;
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel;
import sg.i_2;

public final class HealthCareBaseInfoClickListener implements View.OnClickListener {

    // 0: pick the birth date, otherwise: save
    public final int type;
    /**
     * Every click reads the fragment's binding, view model and selected year and month through
     * this reference, so each click sees the form's current state.
     */
    public final HealthCareInputBaseInfoFragment fragment;

    public HealthCareBaseInfoClickListener(HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment, int type) {
        this.type = type;
        this.fragment = healthCareInputBaseInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment = this.fragment;
                int defaultValue = HealthCareInputBaseInfoFragment.DEFAULT_VALUE;
                i_2.e("this$0", healthCareInputBaseInfoFragment);
                healthCareInputBaseInfoFragment.showDatePicker();
                return;
            default:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment2 = this.fragment;
                int defaultValue2 = HealthCareInputBaseInfoFragment.DEFAULT_VALUE;
                i_2.e("this$0", healthCareInputBaseInfoFragment2);
                InputFormBinding2 inputFormBinding2 = healthCareInputBaseInfoFragment2.binding;
                // Each binding read is checked again. On null, i_2.k is called and then throw null
                // ends the click with an exception, so no save starts.
                if (inputFormBinding2 == null) {
                    i_2.k("binding");
                    throw null;
                }
                boolean isChecked = inputFormBinding2.agreeCheck.isChecked();
                Context context = healthCareInputBaseInfoFragment2.requireContext();
                InputFormBinding2 inputFormBinding22 = healthCareInputBaseInfoFragment2.binding;
                if (inputFormBinding22 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String obj = inputFormBinding22.suggestionInput.getText().toString();
                i_2.e("genderStr", obj);
                // 1: male, 2: female, 3: other
                int gender = i_2.a(obj, context.getString(R.string.gender_male)) ? 1 : i_2.a(obj, context.getString(R.string.gender_female)) ? 2 : 3;
                InputFormBinding2 inputFormBinding23 = healthCareInputBaseInfoFragment2.binding;
                if (inputFormBinding23 == null) {
                    i_2.k("binding");
                    throw null;
                }
                int parseInt2;
                int parseInt3;
                // Both numbers are parsed before anything is shown. An empty field or a value such
                // as 170.5 throws NumberFormatException, and the click then returns without a
                // message and without saving.
                try {
                    parseInt2 = Integer.parseInt(String.valueOf(inputFormBinding23.passwordInput.getText()));
                    InputFormBinding2 inputFormBinding24 = healthCareInputBaseInfoFragment2.binding;
                    if (inputFormBinding24 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    parseInt3 = Integer.parseInt(String.valueOf(inputFormBinding24.confirmInput.getText()));
                } catch (NumberFormatException e) {
                    return;
                }
                // The helper is shown only after parsing succeeds, so a rejected input never
                // leaves it open with no result coming to dismiss it.
                healthCareInputBaseInfoFragment2.getInputHelper().show();
                HealthCareViewModel viewModel = healthCareInputBaseInfoFragment2.getViewModel();
                int selectedYear = healthCareInputBaseInfoFragment2.getSelectedYear();
                int selectedMonth = healthCareInputBaseInfoFragment2.getSelectedMonth();
                // Parameter order is gender, year, month, the view model, the anonymous flag, then
                // height and weight.
                CoroutineLauncher.launch(viewModel, null, new SaveHealthCareUserInfo(gender, selectedYear, selectedMonth, viewModel, isChecked, parseInt2, parseInt3), 3);
                return;
        }
    }
}
