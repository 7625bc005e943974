/*
 * Holds the eight views of a completion screen. mapBindings puts them in an array indexed by
 * viewsWithIds, with the root ConstraintLayout at index 0. Five of them go to the superclass,
 * while app_bar and nav_host_fragment are mapped but not kept. One long of dirty flags, guarded by
 * this object's lock, is shared by the constructor, hasPendingBindings, invalidateAll and
 * executeBindings; executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.elrirel.toyamakankou.R;

public final class AcquisitionCompleteBinding extends AbstractExtendedFabBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.toolbar_title, 3);
        viewsWithIds.put(R.id.btn_close, 4);
        viewsWithIds.put(R.id.complete_animation, 5);
        viewsWithIds.put(R.id.nav_host_fragment, 6);
        viewsWithIds.put(R.id.acquisition_fab, 7);
    }

    public AcquisitionCompleteBinding(View view, DataBindingComponent component) {
        // 8 is one more than the largest index, 7, so every id in viewsWithIds has a slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewsWithIds));
    }

    private AcquisitionCompleteBinding(DataBindingComponent component, View view, Object[] views) {
        // Each cast must match the index registered above, e.g. views[4] is btn_close and views[7]
        // is acquisition_fab.
        super(view, (ImageButton) views[4], (ImageView) views[5], (TextView) views[3], (Toolbar) views[2], (ExtendedFloatingActionButton) views[7], component);
        // All bits set until invalidateAll() resets the flags to the single rebind bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
