/*
 * Holds a toolbar title, a progress bar and three extended floating action buttons
 * (acquire_stamp_fab, participate_fab, exchange_fab) for a screen with no bound data.
 * executeBindings only clears the flag that invalidateAll raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class EventFabBindingImpl extends ExtendedFabProgressBinding  {

  /**
   * Ids 1 to 8 fill the slots after the root at slot 0, which gives the nine slots passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.nav_host_fragment, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.acquire_stamp_fab, 6);
    sViewsWithIds.put(R.id.participate_fab, 7);
    sViewsWithIds.put(R.id.exchange_fab, 8);
  }
  public long mDirtyFlags = -1L;

  public EventFabBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private EventFabBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Order matters here. The superclass takes the acquire, exchange and participate buttons in
    // that order (slots 6, 8, 7), then the progress bar, toolbar and title. app_bar and
    // nav_host_fragment are not passed.
    super(bindingComponent, root, (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
    , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
    , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
    , (android.widget.ProgressBar) bindings[5]
    , (androidx.appcompat.widget.Toolbar) bindings[2]
    , (android.widget.TextView) bindings[3]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flag and requests a rebind, so hasPendingBindings stays true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
