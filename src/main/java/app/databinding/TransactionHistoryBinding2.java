/*
 * Concrete binding for a transaction history screen under a SwipeRefreshLayout, with a pie chart
 * card, a total amount, a list, a progress bar and an included error layout. Static tables give
 * mapBindings the slot for each id, and the constructor casts the slots for ChartScreenBinding,
 * attaches summaryView as a child binding and tags the root. The three overrides update this
 * binding's own flag word and then summaryView, so pending work in either one counts.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class TransactionHistoryBinding2 extends ChartScreenBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Binding index of each view id in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the size of the array the include table spans, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include inside the ConstraintLayout at slot 1 is placed in slot 2 and cast to
        // ButtonLayoutBinding for the superclass.
        sIncludes.setIncludes(
            1, new String[] {"component_error_load_data"},
            new int[] {2},
            new int[] {jp.elrirel.toyamakankou.R.layout.component_error_load_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 3);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.breakdown_card_view, 4);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.chart, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.total_amount_title, 6);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.total_amount, 7);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.transaction_history_list, 8);
    }
    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    public TransactionHistoryBinding2(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransactionHistoryBinding2(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, java.lang.Object[] bindings) {
        // Example: breakdown_card_view at slot 4 is cast to CardView, chart at slot 5 to PieChart,
        // progressbar at slot 3 to ProgressBar and transaction_history_list at slot 8 to
        // RecyclerView; slot 0 holds the root SwipeRefreshLayout.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.github.mikephil.charting.charts.PieChart) bindings[5]
            , (ButtonLayoutBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        if (this.summaryView != null) {
            // Linking the child lets it share this binding's lifecycle owner.
            setContainedBinding(this.summaryView);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // summaryView runs its pending bindings after this binding's own flags are cleared,
        // outside the lock.
        summaryView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding's own flags are zero; work pending in either
        // one makes the answer true.
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps it in step, so the next executeBindings refreshes both.
        summaryView.invalidateAll();
        requestRebind();
    }
}
