/*
 * Data binding of the URL payment screen's layout, built on ToolbarImageBinding. The static table
 * maps view ids to binding slots and mapBindings fills those slots from the view tree. With no
 * variables, a single dirty bit drives every rebind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class ActivityUrlPaymentBinding extends ToolbarImageBinding {

    // Binding index of each view id in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is built once when the class loads and shared by every instance's mapBindings
        // call.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the bindings array; slot 0 is the root and 7 slots are
        // sized in the constructor, so the highest index here must stay below 7.
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.app_bar, 1);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.toolbar, 2);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.btn_close, 3);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.title, 4);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.complete_animation, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.nav_host_fragment, 6);
    }
    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    /**
     * The count 7 passed to mapBindings must cover slot 0 plus indexes 1 to 6 from sViewsWithIds.
     */
    public ActivityUrlPaymentBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityUrlPaymentBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, java.lang.Object[] bindings) {
        // Only slots 3, 5, 0 and 2 go to ToolbarImageBinding, as the close button, image view,
        // root and toolbar.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
        // Marks everything dirty and schedules a rebind before the binding is first used.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock keeps hasPendingBindings from reporting a rebind that has already run.
        synchronized(this) {
                // Clearing the flags is the whole rebind, because the layout has no expressions to
                // evaluate.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading the flags under the same lock as executeBindings and invalidateAll gives a consistent answer across
        // threads.
        synchronized(this) {
            // mDirtyFlags starts at -1L, with every bit set, so this reports pending work until
            // executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses, because it has no variables or
                // includes.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released; it later reaches executeBindings,
        // which takes the same lock.
        requestRebind();
    }
}
