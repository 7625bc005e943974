/*
 * Concrete binding for a layout with an app bar, toolbar, title, close button and navigation host.
 * The constructor maps a six-slot array, passes the close button, title and toolbar to
 * ToolbarBinding4, clears the root tag, registers itself on the root and marks itself dirty.
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class MainToolbarBinding extends ToolbarBinding4 {
  public static final SparseIntArray sViewIdMap;

  public long mDirtyFlags;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.app_bar, 1);
    sViewIdMap.put(R.id.toolbar, 2);
    sViewIdMap.put(R.id.toolbar_title, 3);
    sViewIdMap.put(R.id.btn_close, 4);
    sViewIdMap.put(R.id.nav_host_fragment, 5);
  }

  public MainToolbarBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIdMap));
  }

  private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This base constructor takes the root first and the binding component last, unlike the other
    // concrete bindings here. Slots 1 (app_bar) and 5 (nav_host_fragment) are mapped but not
    // passed on.
    super(root, (ImageButton) bindings[4], (TextView) bindings[3], (Toolbar) bindings[2], bindingComponent);
    // Every bit is set before invalidateAll() resets the value to 1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Stays true after construction until executeBindings() runs.
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    // Set under the lock. requestRebind() is called after the lock is released.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
