/*
 * Binds the refund-apply layout, whose root is a LinearLayout, to a toolbar-and-list superclass
 * without binding any variable. The constructor collects 5 slots and passes the root, the close
 * button and the toolbar. It then registers itself on the root and calls invalidateAll, and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class ActivityRefundApplyBinding extends ToolbarListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.container, 4);
  }

  public ActivityRefundApplyBinding(View root, DataBindingComponent bindingComponent) {
    // The count is 5 because container, at slot 4, is the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityRefundApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root view, cast to LinearLayout.
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (ImageButton) bindings[3]
        , (Toolbar) bindings[2]
        );
    // The plain tag on the root is cleared first; the next line then stores the binding under its
    // own key.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit, because no variable is bound.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no bound expressions, so clearing the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
