/*
 * Binds the refund confirmation layout, finding fifteen views by id and passing the amount, fee,
 * tax, coin and basic-fee texts and the back and apply buttons to the superclass. No variables are
 * bound: invalidateAll only marks a rebind and executeBindings clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class RefundConfirmBinding extends CouponSummaryBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.overview, 1);
    viewIdIndex.put(R.id.coin_text, 2);
    viewIdIndex.put(R.id.refund_coin_unit, 3);
    viewIdIndex.put(R.id.fee_title_text, 4);
    viewIdIndex.put(R.id.fee_text, 5);
    viewIdIndex.put(R.id.fee_unit, 6);
    viewIdIndex.put(R.id.basic_fee_text, 7);
    viewIdIndex.put(R.id.basic_fee_unit, 8);
    viewIdIndex.put(R.id.tax_text, 9);
    viewIdIndex.put(R.id.tax_unit, 10);
    viewIdIndex.put(R.id.amount_text, 11);
    viewIdIndex.put(R.id.amount_unit, 12);
    viewIdIndex.put(R.id.back_to_input, 13);
    viewIdIndex.put(R.id.refund_apply_conf_description, 14);
    viewIdIndex.put(R.id.btn_apply, 15);
  }

  public RefundConfirmBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    // 16 slots, the root at 0 plus fifteen ids. mapBindings sizes its array from this count, so
    // the count must grow along with the table.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 16, null, viewIdIndex));
  }

  private RefundConfirmBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    // The unit labels (slots 3, 6, 8, 10, 12), the overview and the description are found but not
    // handed on; only the eight slots below reach the superclass.
    super(bindings, root,
        (TextView) values[11],
        (Button) values[13],
        (TextView) values[7],
        (Button) values[15],
        (TextView) values[2],
        (TextView) values[5],
        (TextView) values[4],
        (TextView) values[9]);
    ((ConstraintLayout) values[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
