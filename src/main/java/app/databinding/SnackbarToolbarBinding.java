package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

/**
 * Like the toolbar container binding, but adds a CoordinatorLayout area that the superclass keeps,
 * and has no bound variables.
 */
public final class SnackbarToolbarBinding extends CoordinatorToolbarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 5 is the extra coordinator area; with the root at slot 0, mapBindings() is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.show_snackbar_area, 5);
    }

    /**
     * Starts with every bit set so hasPendingBindings() reports dirty before the first run.
     */
    public long mDirtyFlags = -1L;

    public SnackbarToolbarBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private SnackbarToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor: close button, coordinator
        // area, then toolbar.
        super(bindingComponent, root, (ImageButton) bindings[3], (CoordinatorLayout) bindings[5],
                (Toolbar) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        FrameLayout container = (FrameLayout) bindings[4];

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a run only clears the flags.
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
