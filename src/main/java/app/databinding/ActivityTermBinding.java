/*
 * Binds the terms screen's web view, progress bar, agree check box and next button into a
 * superclass. No variable is bound, so executeBindings only clears the flag. The constructor
 * clears the root layout's tag, registers the binding on the root and then calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.WebViewWithScrollListener;

public final class ActivityTermBinding extends WebProgressBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.web_view, 1);
    // The fully qualified R here is the same class as the imported R used on the other lines.
    sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
    sViewsWithIds.put(R.id.next_operation_area, 3);
    sViewsWithIds.put(R.id.attention_need_scroll_label, 4);
    sViewsWithIds.put(R.id.check_agree, 5);
    sViewsWithIds.put(R.id.btn_next, 6);
  }

  public ActivityTermBinding(View root, DataBindingComponent bindingComponent) {
    // There are 7 slots: the root ConstraintLayout at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityTermBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in reverse slot order (6, 5, 2, 1), and slots 3 and 4 are not
    // passed.
    super(bindingComponent, root
        , (Button) bindings[6]
        , (CheckBox) bindings[5]
        , (ProgressBar) bindings[2]
        , (WebViewWithScrollListener) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit in use.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true from invalidateAll until the next executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
