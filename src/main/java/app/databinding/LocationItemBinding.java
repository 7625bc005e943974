/*
 * Binds a location row layout to a three-label parent binding. It passes the distance, count,
 * count-label and name text views plus the root ConstraintLayout. Views are found by ID through
 * the table below, and the binding is stored on the root. The scheduled bind only clears the dirty
 * flag, because no values are bound by expression.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class LocationItemBinding extends app.databinding.ThreeLabelBinding {

    /**
     * The barrier is mapped to slot 2 but is not handed to the parent. Slot 0, the root, needs no
     * entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_name, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.distance, 3);
        sViewsWithIds.put(R.id.location_count, 4);
        sViewsWithIds.put(R.id.location_count_label, 5);
    }

    public LocationItemBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 5 and 1 supply distance, count, count label and name. Slot 0, the root
        // ConstraintLayout, becomes rootLayout.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root is reached here through the rootLayout field set by the parent constructor.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single flag and schedules a bind; until that bind runs, hasPendingBindings
        // returns true.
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
