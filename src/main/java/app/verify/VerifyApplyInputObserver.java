/*
 * Serves the apply-input fragment in two roles, chosen by type. As a predicate on text-change
 * events, it reports whether a picker shows a real choice rather than its placeholder. As an
 * observer of DetailModel, it refills the form views and the fragment's birth date fields from the
 * model.
 */
package app.verify;

import androidx.lifecycle.Observer;

import app.function.UnaryFunction;
import app.model.DetailModel;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import java.util.Objects;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment;

import org.threeten.bp.LocalDate;

public final class VerifyApplyInputObserver implements Observer<DetailModel>,
    UnaryFunction<TextViewTextChangeEvent, Boolean> {
  public final int type;
  public final VerifyApplyInputFragment fragment;

  public VerifyApplyInputObserver(VerifyApplyInputFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  // Tells whether the selection differs from the "no selection" placeholder.
  @Override
  public final Boolean apply(TextViewTextChangeEvent v) {
    // Type 1 compares the text with the bank store placeholder, and every other type compares it
    // with the birth date list placeholder. For example, text equal to the placeholder gives
    // false, and any other text gives true.
    switch (type) {
      case 1:
        return !Objects.equals(v.text().toString(),
            fragment.getString(R.string.bank_apply_bank_store_no_select));
      default:
        return !Objects.equals(v.text().toString(),
            fragment.getString(R.string.bank_apply_birth_list_no_select));
    }
  }

  @Override
  public final void onChanged(DetailModel it) {
    // Fills the views that the submit listener reads back: secondEditText and thirdEditText for
    // the names, cancelButton for the bank field and firstEditText for the account number.
    fragment.binding.secondEditText.setText(it.lastName);
    fragment.binding.thirdEditText.setText(it.firstName);
    // A null birthDate throws NullPointerException here, after the name fields have been set.
    fragment.binding.extraButton.setText(it.birthDate.format(VerifyActivity.DATE_FORMAT));
    fragment.binding.cancelButton.setText(it.bankCode);
    fragment.binding.firstEditText.setText(it.accountNumber);
    // Copying the date parts moves birthYear, birthMonth and birthDay off -1, so the date picker
    // opens on this date and submit can build a LocalDate from them.
    LocalDate birthDate = it.birthDate;
    fragment.birthYear = birthDate.getYear();
    fragment.birthMonth = birthDate.getMonthValue();
    fragment.birthDay = birthDate.getDayOfMonth();
  }
}
