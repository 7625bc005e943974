package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Same pattern as a layout with no variables: the single dirty bit 0x1 is set by invalidateAll() and cleared
 * by executeBindings().
 */
public final class AttentionStepBinding extends ToolbarButtonBinding {

    /**
     * Slot 0 is the root, so ids start at 1; the highest index, 9, must stay below the count of 10
     * passed to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.attention_emphasis_text, 3);
        sViewsWithIds.put(R.id.attention_text, 4);
        sViewsWithIds.put(R.id.step_first_label, 5);
        sViewsWithIds.put(R.id.step_first_text, 6);
        sViewsWithIds.put(R.id.step_next_label, 7);
        sViewsWithIds.put(R.id.step_next_text, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    public AttentionStepBinding(@NonNull View view, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The 10 must be one more than the highest slot index; keep it in step with sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }
    private AttentionStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind as soon as the views are wired.
        invalidateAll();
    }
    /**
     * True while any dirty bit is set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables to apply, so this only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaces the all-ones initial value with the single bit 0x1 before requesting a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
