/*
 * Binds the profile edit screen: mapBindings finds sixteen views by id, of which eight (toolbar,
 * nickname, postal code, gender and birth fields, their layouts and the save button) go to
 * InputFormBinding5. The rest, such as the app bar, title, guidelines, notes and the gender and
 * birth input layouts, are found but not kept. The layout has no variables, so executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class ProfileEditBinding extends InputFormBinding5 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits set at start, so hasPendingBindings is true until the first pass.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.start_guideline, 4);
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.overview, 6);
    sViewsWithIds.put(R.id.attention, 7);
    sViewsWithIds.put(R.id.nickname_text_input_layout, 8);
    sViewsWithIds.put(R.id.edit_nickname, 9);
    sViewsWithIds.put(R.id.postal_code_text_input_layout, 10);
    sViewsWithIds.put(R.id.edit_postal_code, 11);
    sViewsWithIds.put(R.id.gender_dropdown_text_input_layout, 12);
    sViewsWithIds.put(R.id.gender_text_view, 13);
    sViewsWithIds.put(R.id.birth_text_input_layout, 14);
    sViewsWithIds.put(R.id.birth_text_view, 15);
    sViewsWithIds.put(R.id.btn_save, 16);
  }

  public ProfileEditBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Seventeen slots: the root ConstraintLayout at 0 and ids 1 to 16 from sViewsWithIds.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 17, null, sViewsWithIds));
  }

  private ProfileEditBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // Views go in the base's parameter order: birth field (15), save button (16), nickname (9),
    // postal code (11), gender dropdown (13), nickname layout (8), postal layout (10), toolbar
    // (2).
    super(bindingComponent, _ui, (ExAppCompatEditText) bindings[15],
            (Button) bindings[16],
            (ExAppCompatEditText) bindings[9],
            (ExAppCompatEditText) bindings[11],
            (AppCompatAutoCompleteTextView) bindings[13],
            (TextInputLayout) bindings[8],
            (TextInputLayout) bindings[10],
            (Toolbar) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on the root view, then schedules the first pass.
    _ui.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing to write to views; the pass only resets the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0 alone is enough to mark a pass pending.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
