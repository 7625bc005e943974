/*
 * Wraps an inflated amount-entry view. The public constructor has mapBindings() collect the views
 * into a 9-slot array and passes slots 3, 7 and 8 (two edit fields and a button) to the parent. It
 * then tags the root view with this binding and schedules the first rebind. The three overridden
 * methods only read, clear or set the dirty word under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Variable-free binding: one dirty bit 0x1, set by invalidateAll() and cleared by executeBindings().
 */
public final class AmountInputBinding extends AmountFormBinding {

    /**
     * Root ScrollView takes slot 0; ids fill 1 to 8, below the count of 9 given to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.overview, 1);
        sViewsWithIds.put(R.id.edit_amount_layout, 2);
        sViewsWithIds.put(R.id.edit_amount, 3);
        sViewsWithIds.put(R.id.unit, 4);
        sViewsWithIds.put(R.id.message_label, 5);
        sViewsWithIds.put(R.id.message_layout, 6);
        sViewsWithIds.put(R.id.edit_message, 7);
        sViewsWithIds.put(R.id.ok_button, 8);
    }

    public AmountInputBinding(@NonNull View view, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }
    private AmountInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 3, 7 and 8 are handed on; mapBindings() still finds the views in slots 1, 2
        // and 4 to 6, but they are not kept.
        super(bindingComponent, root
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[3]
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // Java runs the field initializer before this line, so invalidateAll() replaces the
        // all-ones starting value with 1 before the first rebind.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
