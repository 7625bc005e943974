/*
 * Binds a history list layout with no bound variables. The constructor maps a five-slot array,
 * passes the RecyclerView, a TextView and the ProgressBar to the superclass, tags the root with
 * itself and schedules one pass. The flag methods track only whether that pass is pending, and
 * executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class HistoriesBinding extends ListWithProgressBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids go to slots 1 to 4. The private constructor reads slots 2, 4 and 3, so overview at
        // slot 1 is mapped but not passed on.
        sViewsWithIds.put(R.id.overview, 1);
        sViewsWithIds.put(R.id.histories_recycler_view, 2);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 3);
        sViewsWithIds.put(R.id.non_data_label, 4);
    }

    public long mDirtyFlags = -1L;

    public HistoriesBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 slots cover indices 0 to 4; slot 0 is the ConstraintLayout whose tag is cleared in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HistoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
