/*
 * Concrete binding for the balance card layout. The public constructor maps the inflated view tree
 * into an 11-slot array keyed by sViewIdMap. The private constructor casts chosen slots into the
 * views FlashTextBinding expects, clears the root layout's tag, registers itself on the root view
 * and marks itself dirty. The three overrides only track whether a rebind is pending, and
 * executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

public final class BalanceCardViewBinding extends FlashTextBinding {
  /**
   * Maps each layout view id to its slot in the array given to the private constructor. Slots run
   * from 1 to 10, and slot 0 holds the root ConstraintLayout, so the size passed to mapBindings is
   * 11.
   */
  public static final SparseIntArray sViewIdMap;

  /**
   * Read and written under synchronized(this) in the three overrides below.
   */
  public long mDirtyFlags;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.balance_card_view, 1);
    sViewIdMap.put(R.id.point_area, 2);
    sViewIdMap.put(R.id.barrier, 3);
    sViewIdMap.put(R.id.coin_label, 4);
    sViewIdMap.put(R.id.coin_amount, 5);
    sViewIdMap.put(R.id.point_label, 6);
    sViewIdMap.put(R.id.point_amount, 7);
    sViewIdMap.put(R.id.point_description, 8);
    sViewIdMap.put(R.id.total_amount, 9);
    sViewIdMap.put(R.id.border, 10);
  }

  public BalanceCardViewBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIdMap));
  }

  private BalanceCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FlashTextBinding's parameter order, not slot order: slot 5 (coin_amount)
    // comes first and slot 9 (total_amount) is the FlashAnimationTextView. Slots 1, 3 and 10 are
    // mapped but not passed on.
    super(bindingComponent, root
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (Group) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (FlashAnimationTextView) bindings[9]
        );
    // Starts with every bit set. invalidateAll() then overwrites this with 1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding id, so code holding only the view
    // can get the binding back.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // No expressions are evaluated here, so clearing the flags is the whole rebind. After
        // this, hasPendingBindings() returns false.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is set. That includes the initial state, until executeBindings() clears it.
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    // The flag is set under the lock, and requestRebind() is called after the lock is released.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
