/*
 * Binds the transaction history screen: a pull-to-refresh layout with year-month and total labels,
 * a history list, an empty-list label, a progress bar and an included error layout. The included
 * layout gets its own binding, and invalidateAll, hasPendingBindings and executeBindings each pass
 * the call on to it, so the two rebind together. No variables are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TransactionHistoryBinding3 extends ListRefreshBinding {
  /**
   * Ten include slots, matching the ten slots mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);

  public static final SparseIntArray viewIdIndex;

  public long dirtyFlags = -1;

  static {
    String[] layoutNames = {"component_error_load_data"};
    // The include sits inside the view in slot 1, and its binding is stored in slot 2, which the
    // constructor passes to the superclass first.
    includedLayouts.setIncludes(1, layoutNames, new int[]{2}, new int[]{R.layout.component_error_load_data});
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(jp.elrirel.toyamakankou.R.id.progressbar, 3);
    viewIdIndex.put(R.id.label_total_card_view, 4);
    viewIdIndex.put(R.id.year_month, 5);
    viewIdIndex.put(R.id.total_amount, 6);
    viewIdIndex.put(R.id.total_amount_label, 7);
    viewIdIndex.put(R.id.transaction_history_list, 8);
    viewIdIndex.put(R.id.no_history_label, 9);
  }

  public TransactionHistoryBinding3(View root, androidx.databinding.DataBindingComponent bindings) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, includedLayouts, viewIdIndex));
  }

  private TransactionHistoryBinding3(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    super(bindings, root,
        (ButtonLayoutBinding) values[2],
        (androidx.cardview.widget.CardView) values[4],
        (android.widget.TextView) values[9],
        (android.widget.ProgressBar) values[3],
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) values[0],
        (android.widget.TextView) values[6],
        (androidx.recyclerview.widget.RecyclerView) values[8],
        (android.widget.TextView) values[5]);
    // the included layout refers back to this binding as its container
    if (this.includedLayout != null) {
      setContainedBinding(this.includedLayout);
    }
    ((ConstraintLayout) values[1]).setTag(null);
    this.refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidating the included binding as well makes a full rebind refresh the error layout along
    // with this one.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the included binding's pending work right after this binding's own, which keeps the two
    // in step.
    includedLayout.executePendingBindings();
  }
}
