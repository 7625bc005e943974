package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

/**
 * Binds a toolbar with a close button above a container frame, and has no bound variables.
 */
public final class ToolbarContainerBinding2 extends ToolbarImageButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The map covers slots 1 to 4; slot 0 is the root ConstraintLayout, which is why mapBindings() is
        // asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    /**
     * Every bit starts set, so the binding is dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public ToolbarContainerBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private ToolbarContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the close button and the toolbar go to the superclass; the app bar and container
        // are read and kept only as locals.
        super(bindingComponent, root, (ImageButton) bindings[3], (Toolbar) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        FrameLayout container = (FrameLayout) bindings[4];

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root layout carried.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound here, so clearing the flags is the whole run.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and then hands off to requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
