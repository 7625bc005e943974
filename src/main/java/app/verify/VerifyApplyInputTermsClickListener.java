/*
 * Handles two click targets on the apply-input form, chosen by type. Type 0 opens a date picker
 * seeded with the chosen birth date, reporting to a VerifyDatePickerListener. Any other type opens
 * the bank terms of service in WebViewActivity, titled from a string resource.
 */
package app.verify;

import android.view.View;

import app.dialog.DatePickerDialog;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.LocalDate;

public final class VerifyApplyInputTermsClickListener implements View.OnClickListener {
  public final int type;
  public final VerifyApplyInputFragment fragment;

  public VerifyApplyInputTermsClickListener(VerifyApplyInputFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    switch (type) {
      case 0: {
        // The birth fields hold -1 until a date has been picked or loaded from a model.
        int year = fragment.birthYear;
        int month;
        int day;
        // Falls back to today's date while no birth date has been chosen.
        if (year == -1 || (month = fragment.birthMonth) == -1 || (day = fragment.birthDay) == -1) {
          // Today is taken from the device clock in its current offset.
          LocalDate today = OffsetDateTime.now().toLocalDate();
          year = today.getYear();
          month = today.getMonthValue();
          day = today.getDayOfMonth();
        }
        // The month passed here is the 1 to 12 value from either the fragment field or
        // getMonthValue.
        DatePickerDialog dialog = new DatePickerDialog(fragment.requireActivity(), new VerifyDatePickerListener(fragment), year, month, day);
        dialog.show();
        return;
      }
      default: {
        String title = fragment.getString(R.string.title_name_term_of_service);
        WebViewActivity.Launcher.start(
            fragment.requireActivity(),
            title,
            "https://docs.wallet-app.example/agreement/terms_bank.html");
        return;
      }
    }
  }
}
