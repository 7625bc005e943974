/*
 * Binds an agreement screen with a web view, a progress bar, an agree check box and a next button,
 * yet keeps none of them, because SimpleBinding receives only the component and the root. It has
 * no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class WebAgreementBinding2 extends SimpleBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 1);
    sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
    sViewsWithIds.put(R.id.check_agree, 3);
    sViewsWithIds.put(R.id.btn_next, 4);
  }

  public WebAgreementBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private WebAgreementBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 4 are filled by mapBindings but not handed on; only the root's tag is cleared
    // below.
    super(bindingComponent, root);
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
    // There is nothing to evaluate; clearing the flags makes hasPendingBindings return false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
