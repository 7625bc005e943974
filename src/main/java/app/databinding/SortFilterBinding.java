/*
 * Binds the sort and filter sheet, a ConstraintLayout with a title, close and confirm buttons, and
 * two chip groups. One group picks sort order, the other filters all, paid or free. Only the
 * component and root reach SimpleBinding, so none of the mapped views are kept in fields here. The
 * rebind cycle only toggles a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class SortFilterBinding extends SimpleBinding {
  /**
   * Fourteen IDs occupy slots 1 to 14 of the 15-slot array; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.start_guideline, 1);
    sViewsWithIds.put(R.id.end_guideline, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.sort_label, 5);
    sViewsWithIds.put(R.id.sort_chip_group, 6);
    sViewsWithIds.put(R.id.sort_sell_end_chip, 7);
    sViewsWithIds.put(R.id.sort_sell_start_chip, 8);
    sViewsWithIds.put(R.id.filter_label, 9);
    sViewsWithIds.put(R.id.filter_chip_group, 10);
    sViewsWithIds.put(R.id.filter_all_chip, 11);
    sViewsWithIds.put(R.id.filter_paid_chip, 12);
    sViewsWithIds.put(R.id.filter_free_chip, 13);
    sViewsWithIds.put(R.id.btn_confirm, 14);
  }

  public long invalidateFlag = -1L;

  public SortFilterBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,root, 15, null, sViewsWithIds));
  }

  private SortFilterBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The mapped array is used only to reach the root at slot 0 and clear its tag.
    super(bindingComponent,root);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With no variables, a pass only zeroes the flag, so hasPendingBindings then returns false.
      invalidateFlag = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.invalidateFlag = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return invalidateFlag != 0L;
    }
  }


}
