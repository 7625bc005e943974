/*
 * Binds a password change form. mapBindings() fills eleven slots; the two buttons and the three
 * input layouts with their edit texts go to PasswordFormBinding, and the two guidelines stay in
 * locals. No values are bound, so the dirty flags only mark a pending rebind, set once when
 * construction calls invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class PasswordChangeBinding extends PasswordFormBinding  {
  /**
   * Ten IDs take slots 1 to 10 and the ConstraintLayout root takes slot 0, which is why 11 slots
   * are asked for.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.start_guideline, 1);
    VIEW_ID_MAP.put(R.id.end_guideline, 2);
    VIEW_ID_MAP.put(R.id.password_text_input_layout, 3);
    VIEW_ID_MAP.put(R.id.edit_password, 4);
    VIEW_ID_MAP.put(R.id.new_password_text_input_layout, 5);
    VIEW_ID_MAP.put(R.id.edit_password_new, 6);
    VIEW_ID_MAP.put(R.id.new_password_confirm_text_input_layout, 7);
    VIEW_ID_MAP.put(R.id.edit_password_new_confirm, 8);
    VIEW_ID_MAP.put(R.id.btn_change_password, 9);
    VIEW_ID_MAP.put(R.id.btn_password_reset, 10);
  }

  public long dirtyFlags = -1L;
  public PasswordChangeBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
  }

  // Takes the views found by mapBindings() so they can be handed to the superclass constructor.
  private PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The edit texts are passed in slot order 4, 6, 8, while their input layouts are passed
    // reversed as 7, 5, 3. Each pair therefore sits at mirrored positions in the argument list.
    super(bindingComponent, root,
        (Button) bindings[9],
        (Button) bindings[10],
        (ExAppCompatEditText) bindings[4],
        (ExAppCompatEditText) bindings[6],
        (ExAppCompatEditText) bindings[8],
        (TextInputLayout) bindings[7],
        (TextInputLayout) bindings[5],
        (TextInputLayout) bindings[3]);
    Guideline endGuideline = (Guideline) bindings[2];
    Guideline startGuideline = (Guideline) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Attaches the binding to the root under R.id.dataBinding so the library can fetch it later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }
}
