/*
 * Holds a single value text view inside a LinearLayout root. No data is bound, so executeBindings
 * only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ValueItemBindingImpl extends SimpleLinearBinding {

  /**
   * The one id takes slot 1 after the root at 0, so mapBindings gets two slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.value, 1);
  }

  public long mDirtyFlags = -1L;

  public ValueItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ValueItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (android.widget.LinearLayout) bindings[0]
    , (android.widget.TextView) bindings[1]
    );
    // rootLayout is the same LinearLayout as slot 0. Clearing its tag and storing the binding on
    // the root both happen before invalidateAll, which asks for the first pass.
    this.rootLayout.setTag(null);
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
