/*
 * Fills a list-with-toolbar parent binding with the views of a history list screen: border, close
 * button, recycler view, no-data label, overview text, progress bar and toolbar. The constructor
 * finds the views by ID, passes them on, stores the binding on the root and schedules a bind. With
 * no binding expressions, the flag field only tracks whether that bind has run yet.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class HistoryListBinding extends app.databinding.ListToolbarBinding {

    /**
     * Slot 0 is the root layout. app_bar is mapped to slot 1 but is not passed to the parent.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.overview, 4);
        sViewsWithIds.put(R.id.border, 5);
        sViewsWithIds.put(R.id.histories_recycler_view, 6);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 7);
        sViewsWithIds.put(R.id.no_data_label, 8);
    }

    public HistoryListBinding(View root, DataBindingComponent bindingComponent) {
        // Nine slots, one more than the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private HistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects border, close button, list, no-data label, overview, progress bar and
        // toolbar in that order. These come from slots 5, 3, 6, 8, 4, 7 and 2.
        super(bindingComponent, root
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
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
        // Nothing is bound here. Clearing the flags ends the pending state that hasPendingBindings
        // reports.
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
