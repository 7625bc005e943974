/*
 * Binds a progress overlay layout whose root ConstraintLayout is handed to
 * ConstraintContainerBinding as container; it has no variables, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ProgressOverlayBinding2 extends ConstraintContainerBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressbar, 1);
  }

  public ProgressOverlayBinding2(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root and slot 1 is the progress bar from sViewsWithIds; the progress bar is
    // mapped but not kept in a field.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private ProgressOverlayBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // Here container is the root, so this clears the root view's own layout tag before the binding
    // is stored on it next.
    this.container.setTag(null);
    root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
