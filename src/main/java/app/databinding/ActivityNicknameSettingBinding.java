/*
 * Binds the nickname-setting layout's views into its superclass but binds no data, so
 * executeBindings only clears the dirty flag. The constructor collects 8 slots and passes the
 * setting button, toolbar, text input layout and edit text together with the root and binding
 * component. It then clears the root layout's tag, registers itself on the root and calls
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class ActivityNicknameSettingBinding extends InputFormBinding6 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.overview, 3);
    sViewsWithIds.put(R.id.attention, 4);
    sViewsWithIds.put(R.id.nickname_text_input_layout, 5);
    sViewsWithIds.put(R.id.edit_nickname, 6);
    sViewsWithIds.put(R.id.btn_nickname_setting, 7);
  }

  public ActivityNicknameSettingBinding(View root, DataBindingComponent bindingComponent) {
    // There are 8 slots: the root at 0 and the seven mapped ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityNicknameSettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unlike the other constructors here, this superclass takes the root first and the binding
    // component fourth.
    super(root
        , (Button) bindings[7]
        , (Toolbar) bindings[2]
        , (TextInputLayout) bindings[5]
        , bindingComponent
        , (ExAppCompatEditText) bindings[6]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // No variable is bound, so 0x1 is the only flag bit this class uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // This returns true from invalidateAll until the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
