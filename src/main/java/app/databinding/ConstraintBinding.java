/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. mapBindings gets one slot
 * and no id table, so bindings[0] is the root. The constructor tags the root with this binding and
 * uses the same dirty-flag cycle as the other concrete bindings, where executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ConstraintBinding extends AuthRepository {
    public long mDirtyFlags = -1L;

    public ConstraintBinding(View rootView, DataBindingComponent bindingComponent) {
        // The views are mapped before the base constructor runs.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private ConstraintBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(rootView, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tagging the root under R.id.dataBinding lets the data binding library find this binding
        // from the view.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
