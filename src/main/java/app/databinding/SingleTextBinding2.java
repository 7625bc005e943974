/*
 * Binds a layout whose root is a single TextView to its parent binding. With no ID table,
 * mapBindings fills the one slot with the root, which becomes the label field. The constructor
 * stores the binding on the root and schedules a bind that only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class SingleTextBinding2 extends app.databinding.SingleTextBinding {

    public SingleTextBinding2(View root, DataBindingComponent bindingComponent) {
        // One slot and a null ID table, because the root view is the only view needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[0]
            );
        // label and root are the same view, so this clears the root's plain tag before the binding
        // is stored under its own key.
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules a bind; hasPendingBindings returns true until it runs.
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
