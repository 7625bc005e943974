/*
 * Binds a used-history row that has no data variables. It maps five slots and hands the count,
 * merchant-name and used-date text views to the superclass. It then clears the root's tag,
 * registers itself and queues a bind. Its single flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class UsedHistoryItemBinding extends LabelValueBinding2  {

    /**
     * Slots 1 to 4 hold the barrier and three text views. Slot 0 is the root ConstraintLayout, and
     * the barrier is never passed on.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.barrier, 1);
        viewIdMap.put(R.id.count, 2);
        viewIdMap.put(R.id.merchant_name, 3);
        viewIdMap.put(R.id.used_date, 4);
    }

    public UsedHistoryItemBinding(android.view.View view, DataBindingComponent bindingComponent) {
        // Five slots cover the root at 0 and the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }
    private UsedHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2, 3 and 4 (count, merchant_name and used_date) in the order the superclass
        // constructor expects.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only flag. It replaces the all-ones start value, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // There is no view data to write, so a rebind only resets the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
