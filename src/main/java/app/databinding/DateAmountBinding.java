/*
 * Binds a row holding a date, an amount and a border line. mapBindings finds the three views by
 * id, the base TitleRowBinding keeps them, and invalidateAll schedules a pass. executeBindings
 * only clears the dirty flag, because no variables are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class DateAmountBinding extends TitleRowBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.date, 1);
    sViewsWithIds.put(R.id.amount, 2);
    sViewsWithIds.put(R.id.border_line, 3);
  }

  public DateAmountBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Four slots: slot 0 is the root ConstraintLayout and slots 1 to 3 come from sViewsWithIds.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 4, null, sViewsWithIds));
  }

  private DateAmountBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: amount (slot 2), border line
    // (3), date (1).
    super(bindingComponent, _ui, (TextView) bindings[2],
            (View) bindings[3],
            (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _ui.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 makes hasPendingBindings true until the scheduled pass clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
