/*
 * Binds a ConstraintLayout list screen with no bound variables. The constructor maps a three-slot
 * view array, hands the RecyclerView and ProgressBar to the superclass, registers on the root and
 * schedules one pass. The flag methods only record whether that pass has run, since
 * executeBindings has nothing to write into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class CategoryListBinding extends ProgressListBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // category_list_view goes to slot 1 and progress_bar to slot 2, matching the casts in the
        // private constructor; slot 0 holds the ConstraintLayout whose tag is cleared there.
        sViewsWithIds.put(R.id.category_list_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public long mDirtyFlags = -1L;

    public CategoryListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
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
