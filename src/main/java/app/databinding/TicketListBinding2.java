/*
 * Concrete binding for a ticket list inside a NestedScrollView. The constructor maps eight slots,
 * passes the usable filter checkbox and the tickets RecyclerView to CheckableListBinding, clears
 * the root tag, registers itself on the root and marks itself dirty. The overrides share
 * mDirtyFlags under the object's lock, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class TicketListBinding2 extends CheckableListBinding {
  public static final SparseIntArray sViewIdMap;

  public long mDirtyFlags;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.layout_list, 1);
    sViewIdMap.put(R.id.start_guideline, 2);
    sViewIdMap.put(R.id.end_guideline, 3);
    sViewIdMap.put(R.id.center_guideline, 4);
    sViewIdMap.put(R.id.checkbox_filter_usable, 5);
    sViewIdMap.put(R.id.tickets_recycler_view, 6);
    sViewIdMap.put(R.id.space_view, 7);
  }

  public TicketListBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIdMap));
  }

  private TicketListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slots 5 and 6 are passed on. The layout list, the guidelines and the space view in
    // slots 1 to 4 and 7 are mapped without being kept.
    super(bindingComponent, root
        , (CheckBox) bindings[5]
        , (RecyclerView) bindings[6]
        );
    // All bits are set initially. invalidateAll() resets the value to 1 below.
    this.mDirtyFlags = -1L;
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true after construction until executeBindings() runs, because invalidateAll()
        // leaves the value at 1.
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    // The lock guards only the flag write. requestRebind() runs unlocked.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
