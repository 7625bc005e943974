/*
 * Concrete ChipListBinding for a ticket acquisition tab with a title and subtitle, a chip group, a
 * list, a floating action button and a hint for an empty list. mapBindings fills a seven-slot
 * array from the id table, with the root in slot 0. Five entries go to the parent constructor and
 * the other two to fab and noListHintText. With no variables, the dirty flag only tracks one
 * pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binds the ticket acquisition tab (layout fragment_ticket_acquisition_tab): the filter chips, the
 * ticket list and the conditions button; no variables.
 */
public final class TicketFilterBinding extends ChipListBinding {

  /**
   * Assigns slots 1 to 6 to the six ids. mapBindings is given a size of 7 so that slot 0 can hold
   * the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.chip_group, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.fab, 5);
    sViewsWithIds.put(R.id.no_list_hint_text, 6);
  }

  public long dirtyFlags = -1;

  public TicketFilterBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
  }

  private TicketFilterBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The chip group from slot 3
    // comes first, then the root from slot 0 as a ConstraintLayout, then the texts from slots 1
    // and 2, and last the list from slot 4.
    super(bindingComponent, rootView,
        (com.google.android.material.chip.ChipGroup) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    // fab and noListHintText are not parameters of the parent constructor, so they are assigned
    // after it returns.
    this.fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
    this.noListHintText = (android.widget.TextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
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
      // One flag is enough because the layout has no variables, and executeBindings only resets
      // it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
