/*
 * Concrete binding for a phone-number registration step inside a ScrollView. The public
 * constructor maps the view tree into a 22-slot array via sViewIdMap. The private constructor
 * passes the register button, phone edit field, FAQ link, caution layout and phone input layout to
 * InputFormBinding4. It then clears the root tag, registers itself on the root view and marks all
 * bindings dirty. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class RegisterStepBinding extends InputFormBinding4 {
  /**
   * Of slots 1 to 21, the constructor reads only 5, 17, 19, 20 and 21. The others, such as the
   * caution icons and titles in slots 11 to 16, are mapped without being passed on.
   */
  public static final SparseIntArray sViewIdMap;

  public long mDirtyFlags;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.start_guideline, 1);
    sViewIdMap.put(R.id.end_guideline, 2);
    sViewIdMap.put(R.id.authentication_step_image, 3);
    sViewIdMap.put(R.id.register_step_label, 4);
    sViewIdMap.put(R.id.lottery_caution_layout, 5);
    sViewIdMap.put(R.id.lottery_caution_label_layout, 6);
    sViewIdMap.put(R.id.lottery_caution_label_01, 7);
    sViewIdMap.put(R.id.lottery_caution_label_02, 8);
    sViewIdMap.put(R.id.lottery_caution_01, 9);
    sViewIdMap.put(R.id.lottery_caution_02, 10);
    sViewIdMap.put(R.id.caution_01_icon, 11);
    sViewIdMap.put(R.id.caution_01_title, 12);
    sViewIdMap.put(R.id.caution_01_desc, 13);
    sViewIdMap.put(R.id.caution_02_icon, 14);
    sViewIdMap.put(R.id.caution_02_title, 15);
    sViewIdMap.put(R.id.caution_02_desc, 16);
    sViewIdMap.put(R.id.faq_link, 17);
    sViewIdMap.put(R.id.register_step, 18);
    sViewIdMap.put(R.id.phone_number_text_input_layout, 19);
    sViewIdMap.put(R.id.edit_phone_number, 20);
    sViewIdMap.put(R.id.btn_register, 21);
  }

  public RegisterStepBinding(View root, DataBindingComponent bindingComponent) {
    // 22 is one more than the highest slot, 21, because slot 0 holds the root ScrollView cast
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewIdMap));
  }

  private RegisterStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow InputFormBinding4's parameter order: slot 21 (btn_register), then 20
    // (edit_phone_number), 17 (faq_link), 5 (lottery_caution_layout) and 19
    // (phone_number_text_input_layout).
    super(bindingComponent, root
        , (Button) bindings[21]
        , (ExAppCompatEditText) bindings[20]
        , (TextView) bindings[17]
        , (ConstraintLayout) bindings[5]
        , (TextInputLayout) bindings[19]
        );
    // Every bit is set, then invalidateAll() replaces the value with 1.
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding id, so the view can lead back to
    // it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings() reports false until invalidateAll() sets the flag
        // again.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    // The flag is written under the lock before requestRebind() is called.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
