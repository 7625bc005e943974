/*
 * Connects a history row layout to its parent binding. The constructor places the date, dealer
 * name, type and amount text views into the slots the parent constructor expects, then registers
 * the binding on its root. No values are bound by expression, so the dirty-flag cycle only records
 * that a bind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class HistoryItemBinding2 extends app.databinding.FourLabelBinding {

    /**
     * Slot 0 is the root layout. The divider is mapped to slot 5 but is not passed to the parent.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.history_date, 1);
        sViewsWithIds.put(R.id.dealer_name, 2);
        sViewsWithIds.put(R.id.history_type, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public HistoryItemBinding2(View root, DataBindingComponent bindingComponent) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes amount, dealer name, date and type in that order, from slots 4, 2, 1
        // and 3.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single flag and schedules a bind, and that bind only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true only until the scheduled executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
