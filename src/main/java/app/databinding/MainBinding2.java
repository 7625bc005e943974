/*
 * Binds the main screen layout and passes the complete_animation image and the toolbar to
 * AppBarImageBinding. The layout's root is a ConstraintLayout holding the app bar, the toolbar,
 * that image and the nav_host_fragment view. There are no data variables, so invalidateAll sets
 * bit 1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elrirel.toyamakankou.R;

public final class MainBinding2 extends AppBarImageBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.complete_animation, 3);
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
    }

    public MainBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 slots: the root plus IDs in slots 1 to 4.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the views collected by a single mapBindings pass
    private MainBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 (complete_animation) must be an ImageView and slot 2 (toolbar) a Toolbar.
        super(bindingComponent, view, (ImageView) bindings[3],
                (Toolbar) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces -1 with bit 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
