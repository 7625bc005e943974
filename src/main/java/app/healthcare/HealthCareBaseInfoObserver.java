/*
 * Reacts to observed data for the health care base info fragment, and type picks the branch. Type
 * 0 takes stored HealthCareUserInfo and turns the screen into an edit form. It retitles the host
 * activity's toolbar, fills the anonymous flag, height, weight, gender and birth fields, attaches
 * text watchers and a click handler to the birth field, and rewires the confirm button to save
 * through HealthCareBaseInfoClickListener type 1. Any other type takes the save result as a
 * Boolean and leaves the screen on success. Both branches first dismiss the fragment's input
 * helper.
 */
package app.healthcare;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.Navigation;

import app.databinding.InputFormBinding2;
import app.databinding.ToolbarBinding2;
import org.threeten.bp.LocalDate;
import app.listeners.ViewClickListener2;
import app.mapper.ErrorTypeMapper;
import app.model.HealthCareUserInfo;
import app.model.UserAttribute2;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.health.HealthCareActivity;
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment;
import sg.i_2;

public final class HealthCareBaseInfoObserver implements Observer {

    // 0: stored user info arrived, otherwise: result of saving
    public final int type;
    public final HealthCareInputBaseInfoFragment fragment;

    public HealthCareBaseInfoObserver(HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment, int type) {
        this.type = type;
        this.fragment = healthCareInputBaseInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment = this.fragment;
                HealthCareUserInfo healthCareUserInfo = (HealthCareUserInfo) obj;
                int defaultValue = HealthCareInputBaseInfoFragment.DEFAULT_VALUE;
                i_2.e("this$0", healthCareInputBaseInfoFragment);
                // The helper is dismissed before the null check, so it closes even when no stored
                // info exists. In that case nothing below runs and the form stays as it was.
                healthCareInputBaseInfoFragment.getInputHelper().dismiss();
                if (healthCareUserInfo == null) {
                    return;
                }
                // The cast assumes the fragment is hosted by HealthCareActivity. Any other host
                // throws ClassCastException here.
                HealthCareActivity healthCareActivity = (HealthCareActivity) healthCareInputBaseInfoFragment.requireActivity();
                ToolbarBinding2 toolbarBinding2 = healthCareActivity.binding;
                if (toolbarBinding2 == null) {
                    i_2.k("binding");
                    throw null;
                }
                toolbarBinding2.titleText.setText(healthCareActivity.getString(R.string.health_care_base_info_modify_title));
                ToolbarBinding2 toolbarBinding22 = healthCareActivity.binding;
                if (toolbarBinding22 == null) {
                    i_2.k("binding");
                    throw null;
                }
                View closeButton = toolbarBinding22.backButton;
                i_2.d("binding.btnClose", closeButton);
                // 8 is View.GONE, so the close button is hidden and takes no space. The up arrow,
                // enabled next when an action bar exists, is left as the way back.
                closeButton.setVisibility(8);
                ActionBar supportActionBar = healthCareActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                InputFormBinding2 inputFormBinding2 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding2 == null) {
                    i_2.k("binding");
                    throw null;
                }
                inputFormBinding2.agreeCheck.setChecked(healthCareUserInfo.isAnonymous());
                InputFormBinding2 inputFormBinding22 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding22 == null) {
                    i_2.k("binding");
                    throw null;
                }
                // Height and weight are written in their plain string form. The watchers are
                // attached only afterwards, so these setText calls do not reach the newly added
                // InputTextWatcher instances.
                inputFormBinding22.passwordInput.setText(String.valueOf(healthCareUserInfo.getHealthCareData().getHeight()));
                InputFormBinding2 inputFormBinding23 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding23 == null) {
                    i_2.k("binding");
                    throw null;
                }
                TextView heightEditText = inputFormBinding23.passwordInput;
                i_2.d("binding.heightEditText", heightEditText);
                heightEditText.addTextChangedListener(new InputTextWatcher(healthCareInputBaseInfoFragment));
                InputFormBinding2 inputFormBinding24 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding24 == null) {
                    i_2.k("binding");
                    throw null;
                }
                inputFormBinding24.confirmInput.setText(String.valueOf(healthCareUserInfo.getHealthCareData().getWeight()));
                InputFormBinding2 inputFormBinding25 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding25 == null) {
                    i_2.k("binding");
                    throw null;
                }
                TextView weightEditText = inputFormBinding25.confirmInput;
                i_2.d("binding.weightEditText", weightEditText);
                weightEditText.addTextChangedListener(new InputTextWatcher(healthCareInputBaseInfoFragment));
                UserAttribute2 userAttribute2 = healthCareUserInfo.getUserAttribute();
                // A missing attribute or a gender of 0 leaves the gender field untouched.
                // Otherwise ErrorTypeMapper turns the code into an index: 0 shows the male label,
                // 1 the female label and any other index the other label.
                if (userAttribute2 != null && userAttribute2.getGender() != 0) {
                    InputFormBinding2 inputFormBinding26 = healthCareInputBaseInfoFragment.binding;
                    if (inputFormBinding26 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    TextView textView = inputFormBinding26.suggestionInput;
                    Context context = healthCareInputBaseInfoFragment.requireContext();
                    int genderIndex = ErrorTypeMapper.INSTANCE.ordinalOf(userAttribute2.getGender());
                    textView.setText(genderIndex == 0 ? context.getString(R.string.gender_male) : genderIndex == 1 ? context.getString(R.string.gender_female) : context.getString(R.string.gender_other));
                }
                // This runs for every non-null info, including when the gender field was left
                // untouched.
                healthCareInputBaseInfoFragment.setupDropdownAdapter();
                UserAttribute2 userAttribute22 = healthCareUserInfo.getUserAttribute();
                // Only a stored birth date changes the selected year and month. Without one,
                // formatBirthText formats whatever year and month the fragment already holds. A
                // birth in April gives month 4, because getMonthValue counts from 1, and the day
                // is dropped.
                LocalDate healthCareDate = userAttribute22 == null ? null : userAttribute22.getBirth();
                if (healthCareDate != null) {
                    healthCareInputBaseInfoFragment.setSelectedYear(healthCareDate.getYear());
                    healthCareInputBaseInfoFragment.setSelectedMonth(healthCareDate.getMonthValue());
                }
                InputFormBinding2 inputFormBinding27 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding27 == null) {
                    i_2.k("binding");
                    throw null;
                }
                inputFormBinding27.nameInput.setText(healthCareInputBaseInfoFragment.formatBirthText());
                InputFormBinding2 inputFormBinding28 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding28 == null) {
                    i_2.k("binding");
                    throw null;
                }
                // setOnClickListener replaces any earlier handler, so the birth field and the
                // confirm button respond only to the handlers set here.
                inputFormBinding28.nameInput.setOnClickListener(new ViewClickListener2(27, healthCareInputBaseInfoFragment));
                InputFormBinding2 inputFormBinding29 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding29 == null) {
                    i_2.k("binding");
                    throw null;
                }
                inputFormBinding29.confirmButton.setText(healthCareInputBaseInfoFragment.getString(R.string.health_care_base_info_save_button));
                InputFormBinding2 inputFormBinding210 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding210 == null) {
                    i_2.k("binding");
                    throw null;
                }
                // Type 1 sends clicks down the save path of HealthCareBaseInfoClickListener, which
                // parses the fields filled above.
                inputFormBinding210.confirmButton.setOnClickListener(new HealthCareBaseInfoClickListener(healthCareInputBaseInfoFragment, 1));
                // This is called last, once every field holds its loaded value.
                healthCareInputBaseInfoFragment.updateNextButton();
                return;
            default:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultValue2 = HealthCareInputBaseInfoFragment.DEFAULT_VALUE;
                i_2.e("this$0", healthCareInputBaseInfoFragment2);
                // The helper closes whether the save succeeded or failed.
                healthCareInputBaseInfoFragment2.getInputHelper().dismiss();
                i_2.d("it", bool);
                // true pops the back stack and returns to the previous destination. false keeps
                // the screen open with the user's inputs as they were.
                if (bool.booleanValue()) {
                    Navigation.findNavController(healthCareInputBaseInfoFragment2.requireView()).popBackStack();
                }
                return;
        }
    }
}
