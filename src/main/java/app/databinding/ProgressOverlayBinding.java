/*
 * Concrete binding for a layout whose root ConstraintLayout holds a progress bar. The constructor
 * maps a two-slot array, hands slot 0 to RootLayoutBinding2, registers itself on the root and
 * marks itself dirty. The overrides track only whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class ProgressOverlayBinding extends RootLayoutBinding2 {
  public static final SparseIntArray sViewIdMap;

  public long mDirtyFlags;

  static {
    sViewIdMap = new SparseIntArray();
    // Slot 1 (progress_bar) is mapped, but only slot 0 is passed to the base class.
    sViewIdMap.put(R.id.progress_bar, 1);
  }

  public ProgressOverlayBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIdMap));
  }

  private ProgressOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        );
    // All bits are set, then reduced to 1 by invalidateAll().
    this.mDirtyFlags = -1L;
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
    // Writing under the same lock that hasPendingBindings() reads with makes the pending state
    // visible to a caller on another thread.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
