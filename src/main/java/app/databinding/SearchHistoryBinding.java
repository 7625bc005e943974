/*
 * Binds the search history layout and passes its recycler view, search view and toolbar to
 * SearchListBinding. The app bar is mapped but not passed on, and the rebind cycle only toggles a
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class SearchHistoryBinding extends SearchListBinding {
  /**
   * Four IDs fill slots 1 to 4 of a 5-slot array, slot 0 being the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.search_view, 3);
    sViewsWithIds.put(R.id.search_histories_recycler_view, 4);
  }

  public long invalidateFlag = -1L;

  public SearchHistoryBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,root, 5, null, sViewsWithIds));
  }

  private SearchHistoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the slots are read as 4, 3, then 2.
    super(bindingComponent,root
        , (RecyclerView) bindings[4] // recyclerView
        , (SearchView) bindings[3] // searchView
        , (Toolbar) bindings[2] // toolbar
        );
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With no variables, a pass only resets the flag that hasPendingBindings reads.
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
