/*
 * Binds a screen that shows a scroll-aware web view with a progress bar and a next button, finding
 * them by id and passing them to the superclass. It has no bound variables, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.WebViewWithScrollListener;

public final class WebViewScreenBinding extends WebViewBinding2 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.web_view, 1);
    viewIdIndex.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
    viewIdIndex.put(R.id.next_operation_area, 3);
    viewIdIndex.put(R.id.border, 4);
    viewIdIndex.put(R.id.btn_next, 5);
  }

  public WebViewScreenBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIdIndex));
  }

  private WebViewScreenBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    // Only slots 5, 2 and 1 reach the superclass; the operation area and border (slots 3 and 4)
    // are found but not passed on.
    super(bindings, root,
        (Button) values[5],
        (ProgressBar) values[2],
        (WebViewWithScrollListener) values[1]);
    ((ConstraintLayout) values[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flag to 0x1 and queues a first rebind, so hasPendingBindings is true until that
    // rebind runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
