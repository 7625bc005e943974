/*
 * Holds the text views of one refund history row inside a LinearLayout: status, amount, date,
 * coin, fee and tax with their labels, and a cancel text. Nothing is bound to them here, so
 * callers fill in the texts and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class RefundHistoryItemBindingImpl extends SummaryLayoutBinding {

  /**
   * Slot 0 is the LinearLayout root and ids 1 to 9 follow, so mapBindings gets ten slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refund_history_item_status, 1);
    sViewsWithIds.put(R.id.refund_history_item_amount, 2);
    sViewsWithIds.put(R.id.refund_history_item_date, 3);
    sViewsWithIds.put(R.id.refund_history_item_coin, 4);
    sViewsWithIds.put(R.id.refund_history_item_fee_label, 5);
    sViewsWithIds.put(R.id.refund_history_item_fee, 6);
    sViewsWithIds.put(R.id.refund_history_item_tax_label, 7);
    sViewsWithIds.put(R.id.refund_history_item_tax, 8);
    sViewsWithIds.put(R.id.refund_history_item_cancel, 9);
  }

  public long mDirtyFlags = -1L;

  public RefundHistoryItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private RefundHistoryItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // By slot: 2 amount, 9 cancel, 4 coin, 3 date, 6 fee, 1 status, 8 tax, and 0 the root as
    // detailLayout. The fee and tax labels at slots 5 and 7 are not passed.
    super(bindingComponent, root, (android.widget.TextView) bindings[2]
    , (android.widget.TextView) bindings[9]
    , (android.widget.TextView) bindings[4]
    , (android.widget.TextView) bindings[3]
    , (android.widget.TextView) bindings[6]
    , (android.widget.TextView) bindings[1]
    , (android.widget.TextView) bindings[8]
    , (android.widget.LinearLayout) bindings[0]
    );
    // detailLayout is the root found at slot 0; its tag is cleared once the view has been located.
    this.detailLayout.setTag(null);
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
