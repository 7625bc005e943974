/*
 * Concrete binding for a ticket list layout under a NestedScrollView. An 8-slot table locates each
 * id, and the constructor hands five views to TwoButtonListBinding, clears the root's tag, tags
 * the root with this binding and marks itself dirty. executeBindings, hasPendingBindings and
 * invalidateAll share one flag word guarded by the object's lock.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class TicketListBinding extends TwoButtonListBinding {

    // Binding index of each view id in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.expired_area, 1);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.expired_date, 2);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.desc_total_used_count, 3);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.desc_display, 4);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.tickets_recycler_view, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.btn_to_hold, 6);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.btn_to_home, 7);
    }
    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    public TicketListBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 8 covers slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TicketListBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, java.lang.Object[] bindings) {
        // Example: btn_to_hold at slot 6 and btn_to_home at slot 7 become the two Button
        // arguments, desc_total_used_count at slot 3 and expired_date at slot 2 become the two
        // TextViews, and tickets_recycler_view at slot 5 becomes the RecyclerView.
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // With the root tagged, DataBindingUtil.getBinding on the root view returns this object.
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
