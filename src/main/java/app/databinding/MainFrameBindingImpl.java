/*
 * Holds a screen frame with a toolbar, a close button and a navigation host. It binds no data, so
 * its dirty flag only tracks whether the first executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class MainFrameBindingImpl extends ToolbarButtonBinding2  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.nav_host_fragment, 4);
  }

  public long mDirtyFlags = -1L;

  public MainFrameBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Uses five slots, the root at 0 and ids 1 to 4. Only the close button (slot 3) and the
    // toolbar (slot 2) are handed to the superclass.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MainFrameBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageButton) bindings[3]
    , (androidx.appcompat.widget.Toolbar) bindings[2]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding; without this tag, a lookup from the root view would not
    // find it.
    root.setTag(R.id.dataBinding, this);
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
