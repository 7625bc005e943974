/*
 * Binds a refund history screen of thirteen views. mapBindings fills an array indexed by
 * viewsWithIds, with the root LinearLayout at index 0. Nine of them go to the superclass, while
 * app_bar and the type and date labels are mapped but not kept. The dirty flags live in one long
 * guarded by this object's lock, and executeBindings only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class RefundHistoryFilterBinding extends AbstractButtonsBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.filter_button, 3);
        viewsWithIds.put(R.id.filter_layout, 4);
        viewsWithIds.put(R.id.type_label, 5);
        viewsWithIds.put(R.id.type_button, 6);
        viewsWithIds.put(R.id.date_label, 7);
        viewsWithIds.put(R.id.date_button, 8);
        viewsWithIds.put(R.id.filter_layout_bottom_boarder, 9);
        viewsWithIds.put(R.id.refund_history_list, 10);
        viewsWithIds.put(R.id.refund_history_nothing, 11);
        viewsWithIds.put(R.id.progressbarArea, 12);
    }

    public RefundHistoryFilterBinding(View view, DataBindingComponent component) {
        // 13 is the largest index, 12, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds));
    }

    private RefundHistoryFilterBinding(DataBindingComponent component, View view, Object[] views) {
        // Casts follow the ids above: views[9], the filter layout's bottom border, is kept as a
        // plain View, and views[12], progressbarArea, as a FrameLayout.
        super(component, view, (Button) views[8], (Button) views[3], (ConstraintLayout) views[4], (View) views[9], (FrameLayout) views[12], (RecyclerView) views[10], (TextView) views[11], (Toolbar) views[2], (Button) views[6]);
        // Starts with every bit set so the first check reports pending work before invalidateAll() narrows it
        // to 1.
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after each invalidateAll, until executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
