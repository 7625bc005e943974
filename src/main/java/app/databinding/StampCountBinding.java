/*
 * Binds a stamp count screen with labels for acquired and total counts, a hint for an empty list,
 * a RecyclerView and a spacer. Five of its six mapped views are passed to RecordListBaseBinding.
 * It has no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class StampCountBinding extends RecordListBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_label, 1);
    sViewsWithIds.put(R.id.acquire_count, 2);
    sViewsWithIds.put(R.id.total_count, 3);
    sViewsWithIds.put(R.id.no_list_hint_text, 4);
    sViewsWithIds.put(R.id.stamps_recycler_view, 5);
    sViewsWithIds.put(R.id.space_view, 6);
  }

  public StampCountBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: slot 0 is the NestedScrollView root, and slots 1 to 6 come from sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private StampCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, count_label, is mapped but not passed on, and slot 6 is cast only to View.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4],
        (View) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[3]);
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
