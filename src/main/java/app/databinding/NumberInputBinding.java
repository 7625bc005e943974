/*
 * Binds a three-view numeric input layout. mapBindings() returns four slots, and the edit text,
 * its input layout and the title go to InputFieldBinding2. The dirty flags only mark whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class NumberInputBinding extends InputFieldBinding2 {
  /**
   * Slot 0 is the ConstraintLayout root, so three IDs plus the root give the four slots requested.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.title, 1);
    VIEW_ID_MAP.put(R.id.num_input_layout, 2);
    VIEW_ID_MAP.put(R.id.num, 3);
  }

  public long dirtyFlags = -1L;
  public NumberInputBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  // Takes the views found by mapBindings() so they can be handed to the superclass constructor.
  private NumberInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 3, 2, 1: edit text, input layout, then title.
    super(bindingComponent, root,
        (ExAppCompatEditText) bindings[3],
        (TextInputLayout) bindings[2],
        (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass, since no view receives data.
        dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a pass requested by invalidateAll() has not yet run.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Marks only the initial rebind before requestRebind() schedules it.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
}
