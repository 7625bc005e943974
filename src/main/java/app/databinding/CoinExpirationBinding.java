/*
 * Binds the coin-expiration row layout through BalanceListBinding. mapBindings fills an eight-slot
 * array from the root and the seven ids in viewIdIndex. Six of those views go up to the
 * superclass, and the border in slot 5 is only cast locally. invalidateAll and executeBindings
 * only set and clear the dirtyFlags bit, so hasPendingBindings is true between the two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class CoinExpirationBinding extends BalanceListBinding {
  /**
   * Ids mapped to slots 1 to 7; slot 0 is the root, giving the array size of 8 used below.
   */
  public static final SparseIntArray viewIdIndex;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.balance_name_area, 1);
    viewIdIndex.put(R.id.name, 2);
    viewIdIndex.put(R.id.amount, 3);
    viewIdIndex.put(R.id.arrow, 4);
    viewIdIndex.put(R.id.coin_expiration_border, 5);
    viewIdIndex.put(R.id.expiration_info_list, 6);
    viewIdIndex.put(R.id.expiration_under_border, 7);
  }

  public long dirtyFlags;

  public CoinExpirationBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
  }

  private CoinExpirationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots are passed out of id order: amount (3), arrow (4), balance_name_area (1),
    // expiration_info_list (6), expiration_under_border (7), name (2).
    super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[1],
        (RecyclerView) bindings[6], (View) bindings[7], (TextView) bindings[2]);
    View coinExpirationBorder = (View) bindings[5];
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library look this binding up from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Clears the pending bit without updating any view.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
