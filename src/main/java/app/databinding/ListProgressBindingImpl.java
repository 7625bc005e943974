/*
 * Concrete binding for the list-with-progress layout. A static table maps each view id to a slot
 * in the array that mapBindings fills. The constructor takes the needed views out of that array by
 * slot, hands them to the superclass, clears the root's tag, registers itself on the root and
 * marks itself dirty. executeBindings, hasPendingBindings and invalidateAll share the mDirtyFlags
 * word under the object's lock, and -1 as its starting value makes hasPendingBindings report true
 * from construction on.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class ListProgressBindingImpl extends ListProgressBinding {

    // Binding index of each view id in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent from the table because mapBindings puts the root layout there; the ids
        // fill slots 1 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.start_guideline, 1);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.end_guideline, 2);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.title, 3);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.btn_close, 4);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progress, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.hint_text, 6);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.list_view, 7);
    }
    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    public ListProgressBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 8 must exceed the largest slot in sViewsWithIds (7), since the array has
        // exactly that many slots.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ListProgressBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, java.lang.Object[] bindings) {
        // Example: btn_close is mapped to slot 4, so bindings[4] is cast to ImageButton and
        // becomes closeButton; progress, at slot 5, becomes progressBar, and list_view, at slot 7,
        // becomes listView.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
        // invalidateAll sets a nonzero flag and calls requestRebind, which schedules
        // executeBindings instead of running it inside the constructor.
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
