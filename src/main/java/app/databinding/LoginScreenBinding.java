/*
 * Concrete binding for a login or registration form inside a ScrollView. The public constructor
 * maps the view tree into a 29-slot array using sViewIdMap. The private constructor hands nineteen
 * of those views to RegistrationFormBinding, clears the root layout's tag, registers itself on the
 * root view and marks everything dirty. The three overrides share mDirtyFlags under the object's
 * lock, and executeBindings only clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class LoginScreenBinding extends RegistrationFormBinding {
  /**
   * Slot numbers run from 1 to 28, with slot 0 holding the root ScrollView, so the array size
   * passed to mapBindings is 29. Adding a view means giving it the next number and raising that
   * size.
   */
  public static final SparseIntArray sViewIdMap;

  public long mDirtyFlags;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.overview, 1);
    sViewIdMap.put(R.id.description, 2);
    sViewIdMap.put(R.id.login_id_text_input_layout, 3);
    sViewIdMap.put(R.id.edit_login_id, 4);
    sViewIdMap.put(R.id.login_password_text_input_layout, 5);
    sViewIdMap.put(R.id.edit_login_password, 6);
    sViewIdMap.put(R.id.user_no_text_input_layout, 7);
    sViewIdMap.put(R.id.edit_user_no, 8);
    sViewIdMap.put(R.id.account_no_text_input_layout, 9);
    sViewIdMap.put(R.id.edit_account_no, 10);
    sViewIdMap.put(R.id.select_secret_question1_label, 11);
    sViewIdMap.put(R.id.btn_select_secret_question1, 12);
    sViewIdMap.put(R.id.secret_answer1_text_input_layout, 13);
    sViewIdMap.put(R.id.edit_secret_answer1, 14);
    sViewIdMap.put(R.id.select_secret_question2_label, 15);
    sViewIdMap.put(R.id.btn_select_secret_question2, 16);
    sViewIdMap.put(R.id.secret_answer2_text_input_layout, 17);
    sViewIdMap.put(R.id.edit_secret_answer2, 18);
    sViewIdMap.put(R.id.end_hint_layout, 19);
    sViewIdMap.put(R.id.end_hint_text, 20);
    sViewIdMap.put(R.id.move_to_term, 21);
    sViewIdMap.put(R.id.end_hint_text2, 22);
    sViewIdMap.put(R.id.check_agree, 23);
    sViewIdMap.put(R.id.check_save_login_info, 24);
    sViewIdMap.put(R.id.btn_apply, 25);
    sViewIdMap.put(R.id.btn_prev, 26);
    sViewIdMap.put(R.id.left_guideline, 27);
    sViewIdMap.put(R.id.right_guideline, 28);
  }

  public LoginScreenBinding(View root, DataBindingComponent bindingComponent) {
    // The null argument is the included-layouts table, so no included layouts are bound from this
    // layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewIdMap));
  }

  private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the RegistrationFormBinding parameter order, not slot order. Slot 9
    // (account_no_text_input_layout) comes first, then the apply and prev buttons from slots 25
    // and 26. Slots 1, 2, 11, 15, 19, 20, 22, 27 and 28 are mapped but not passed on.
    super(bindingComponent, root
        , (TextInputLayout) bindings[9]
        , (Button) bindings[25]
        , (Button) bindings[26]
        , (Button) bindings[12]
        , (Button) bindings[16]
        , (CheckBox) bindings[23]
        , (CheckBox) bindings[24]
        , (ExAppCompatEditText) bindings[10]
        , (ExAppCompatEditText) bindings[4]
        , (ExAppCompatEditText) bindings[6]
        , (ExAppCompatEditText) bindings[14]
        , (ExAppCompatEditText) bindings[18]
        , (ExAppCompatEditText) bindings[8]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[5]
        , (TextView) bindings[21]
        , (TextInputLayout) bindings[13]
        , (TextInputLayout) bindings[17]
        , (TextInputLayout) bindings[7]
        );
    // Every bit is set before invalidateAll() replaces it with 1.
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding id, so the binding can be
    // recovered from the view alone.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing under the lock keeps it consistent with hasPendingBindings() and invalidateAll().
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings(), because
        // invalidateAll() leaves the value at 1.
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    // The flag is set before requestRebind() runs, outside the synchronized block.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
