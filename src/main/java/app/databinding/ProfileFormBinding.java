/*
 * Binds the profile input form, a ConstraintLayout root. Its nickname, anonymous check box,
 * gender, birth, height and weight fields and next button go to InputFormBinding2. It declares no
 * variables, so executeBindings writes nothing to views and the flag only records whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class ProfileFormBinding extends InputFormBinding2 {
  /**
   * Thirteen ID entries fill slots 1 to 13 of the 14-slot array; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nickname, 1);
    sViewsWithIds.put(R.id.use_anonymous_check_box, 2);
    sViewsWithIds.put(R.id.gender_dropdown_text_input_layout, 3);
    sViewsWithIds.put(R.id.gender_text_view, 4);
    sViewsWithIds.put(R.id.birth_text_input_layout, 5);
    sViewsWithIds.put(R.id.birth_text_view, 6);
    sViewsWithIds.put(R.id.height_text_input_layout, 7);
    sViewsWithIds.put(R.id.height_edit_text, 8);
    sViewsWithIds.put(R.id.weight_text_input_layout, 9);
    sViewsWithIds.put(R.id.weight_edit_text, 10);
    sViewsWithIds.put(R.id.left_guideline, 11);
    sViewsWithIds.put(R.id.right_guideline, 12);
    sViewsWithIds.put(R.id.btn_next, 13);
  }

  /**
   * Any nonzero value means pending; the constructor's invalidateAll turns the initial -1 into 1.
   */
  public long invalidateFlag = -1L;

  public ProfileFormBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,root, 14, null, sViewsWithIds));
  }

  private ProfileFormBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Views are taken by slot index in the superclass's parameter order, not ID order. Each cast
    // throws ClassCastException if the layout gives that ID a different view type.
    super(bindingComponent,root
        , (ExAppCompatEditText) bindings[6] // birthTextView
        , (Button) bindings[13] // btnNext
        , (AppCompatAutoCompleteTextView) bindings[4] // genderTextView
        , (ExAppCompatEditText) bindings[8] // heightEditText
        , (TextView) bindings[1] // nickname
        , (CheckBox) bindings[2] // useAnonymousCheckBox
        , (ExAppCompatEditText) bindings[10] // weightEditText
        );
    ((ConstraintLayout) bindings[0]).setTag(null);

    // Stores this binding on the root under the data-binding tag so the library can find it from
    // that view.
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing to zero is the whole binding pass, so hasPendingBindings turns false right after
      // the first executeBindings.
      invalidateFlag = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.invalidateFlag = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return invalidateFlag != 0L;
    }
  }

}
