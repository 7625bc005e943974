package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binding for a layout with no bound variables, so the only dirty state is the single "invalidate
 * all" bit set by invalidateAll().
 */
public final class OverviewCodeInputBinding extends InputFieldBinding3 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overview, 1);
        sViewsWithIds.put(R.id.code_input_layout, 2);
        sViewsWithIds.put(R.id.code, 3);
    }

    /**
     * Starts at all bits set so hasPendingBindings() reports pending work before the first invalidateAll() call narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public OverviewCodeInputBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has 4 slots: index 0 is the root, and 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OverviewCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the whole binding dirty and requests a rebind, which here only clears the flags.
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
        // Nothing is bound here, so executing bindings only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
