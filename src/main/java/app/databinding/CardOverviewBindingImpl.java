/*
 * Holds a toolbar, two close buttons, a FlashAnimationTextView and a date-time text for a screen
 * with no bound data. executeBindings only clears the flag that invalidateAll raises, so
 * hasPendingBindings turns false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class CardOverviewBindingImpl extends FlashTextBinding2  {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the constructor
   * asks for eleven slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.overview, 4);
    sViewsWithIds.put(R.id.number_card_view, 5);
    sViewsWithIds.put(R.id.total_amount_label, 6);
    sViewsWithIds.put(R.id.company_code, 7);
    sViewsWithIds.put(R.id.open_time_label, 8);
    sViewsWithIds.put(R.id.open_date_time, 9);
    sViewsWithIds.put(R.id.close_button, 10);
  }

  public long mDirtyFlags = -1L;

  public CardOverviewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private CardOverviewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Only slots 2, 3, 7, 9 and 10 reach the superclass; app_bar, overview, number_card_view and
    // the two labels are found but not kept.
    super(bindingComponent, root, (android.widget.ImageButton) bindings[3]
    , (android.widget.Button) bindings[10]
    , (jp.elrirel.wallet.presentation.component.FlashAnimationTextView) bindings[7]
    , (android.widget.TextView) bindings[9]
    , (androidx.appcompat.widget.Toolbar) bindings[2]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding key so it can be looked up from
    // that view later.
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
