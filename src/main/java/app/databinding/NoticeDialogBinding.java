/*
 * Binds a notice dialog made of a web view, a progress bar, a check box and a close button, which
 * are mapped to slots 1 to 4 and passed to WebViewCheckBinding. The binding has no variables, so
 * invalidateAll sets a single bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class NoticeDialogBinding extends WebViewCheckBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_notice_web_view, 1);
    sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
    sViewsWithIds.put(R.id.dialog_notice_chk_box, 3);
    sViewsWithIds.put(R.id.dialog_notice_close_btn, 4);
  }

  public NoticeDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private NoticeDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the check box and close button first and the web view and progress bar
    // after, an order unlike their slot numbers.
    super(bindingComponent, root, (CheckBox) bindings[3], (Button) bindings[4],
        (WebView) bindings[1], (ProgressBar) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    // There are no expressions to evaluate; clearing the flags is what makes hasPendingBindings
    // return false again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
