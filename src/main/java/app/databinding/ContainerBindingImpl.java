/*
 * Concrete binding for the container layout. The constructor maps the root through mapBindings,
 * tags the root with this binding and marks itself dirty. The three overrides share one flag word,
 * read and written under the object's lock.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class ContainerBindingImpl extends ContainerBinding {

    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    public ContainerBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // With a count of 1, mapBindings yields a one-slot array whose slot 0 holds the root
        // layout.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.rootLayout.setTag(null);
        // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding find this
        // binding from the view.
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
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
