/*
 * Binds an area list row: the constructor finds six views by id through mapBindings, passes the
 * five the base keeps to ListContentBinding, registers itself on the root and marks itself dirty.
 * The layout has no bound variables, so the dirty flag only tracks whether a rebind pass is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class AreaListItemBinding extends ListContentBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.row_area_layout, 1);
    sViewsWithIds.put(R.id.area_name, 2);
    sViewsWithIds.put(R.id.area_count, 3);
    sViewsWithIds.put(R.id.area_count_label, 4);
    sViewsWithIds.put(R.id.arrow, 5);
    sViewsWithIds.put(R.id.location_list, 6);
  }

  public AreaListItemBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Seven slots: index 0 is the root and indices 1 to 6 are the ids in sViewsWithIds.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 7, null, sViewsWithIds));
  }

  private AreaListItemBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, _ui, (TextView) bindings[3],
            (TextView) bindings[2],
            (ImageView) bindings[5],
            (RecyclerView) bindings[6],
            (ConstraintLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil find this binding from the root view.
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
      // No views have expressions, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
