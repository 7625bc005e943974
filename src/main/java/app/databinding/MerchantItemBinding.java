/*
 * Binds a merchant list row: the name, usable period and arrow views are mapped by id, and the
 * root layout is passed to the superclass along with two text views. No variables are bound, so
 * the dirty flag only records a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class MerchantItemBinding extends ConstraintMessageBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Slots 1 to 3 are filled by id. Slot 0 is the row's root layout, which is found through its
    // binding tag.
    viewIdIndex.put(R.id.merchant_name, 1);
    viewIdIndex.put(R.id.usable_period, 2);
    viewIdIndex.put(R.id.arrow, 3);
  }

  public MerchantItemBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    // 4 slots: the root plus the three ids above.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, viewIdIndex));
  }

  private MerchantItemBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    super(bindings, root,
        (TextView) values[1],
        (ConstraintLayout) values[0],
        (TextView) values[2]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets 0x1, the one bit this binding uses, and asks the framework to schedule executeBindings.
   */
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
