/*
 * Holds a refund input screen's available-coin list, amount text and confirm button under a
 * LinearLayout root. There is no bound data: invalidateAll marks one flag and requests a rebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class RefundInputBindingImpl extends RecyclerListBinding  {

  /**
   * Uses six slots, the root at 0 and ids 1 to 5. The two textView ids get slots but are not kept.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refund_available_coin_list, 1);
    sViewsWithIds.put(R.id.textView4, 2);
    sViewsWithIds.put(R.id.refund_input_amount, 3);
    sViewsWithIds.put(R.id.textView5, 4);
    sViewsWithIds.put(R.id.btn_refund_to_input_confirm, 5);
  }

  public long mDirtyFlags = -1L;

  public RefundInputBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RefundInputBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Passes the button (slot 5), the list (slot 1) and the amount text (slot 3) in the order the
    // superclass expects.
    super(bindingComponent, root, (android.widget.Button) bindings[5]
    , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    , (android.widget.TextView) bindings[3]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Lets the binding be found later from the root view.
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
