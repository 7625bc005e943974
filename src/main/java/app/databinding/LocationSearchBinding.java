/*
 * Binds the location search layout without binding any data. The constructor gets a nine-slot
 * array from mapBindings, passes three RecyclerViews, the scroll container, a ProgressBar, and two
 * TextViews to the list base binding, then registers itself on the view. The dirty flag is set to
 * 1 by invalidateAll, cleared by executeBindings, and reported by hasPendingBindings, always under
 * this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class LocationSearchBinding extends AbstractListBinding {

    /**
     * Slots 1 to 8 are found by id, and slot 0 is not listed. All slots must stay below 9, the
     * array size passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.body_scroll_contents, 1);
        viewIds.put(R.id.search_by_current, 2);
        viewIds.put(R.id.border, 3);
        viewIds.put(R.id.search_by_area, 4);
        viewIds.put(R.id.near_location_list_view, 5);
        viewIds.put(R.id.history_location_list_view, 6);
        viewIds.put(R.id.area_list_view, 7);
        viewIds.put(R.id.progress_bar, 8);
    }

    public long dirtyFlags;

    public LocationSearchBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private LocationSearchBinding(View view, DataBindingComponent bindingComponent, Object[] os) {
        // The base receives the views in its parameter order, not in slot order. For example, slot
        // 7 comes first and slot 2 comes last.
        super(bindingComponent, view, (RecyclerView) os[7], (NestedScrollView) os[1], (RecyclerView) os[6],
                (RecyclerView) os[5], (ProgressBar) os[8], (TextView) os[4], (TextView) os[2]);
        dirtyFlags = -1L;

        // View that the base binding does not keep
        View border = (View) os[3];

        // Slot 0 is cast to ConstraintLayout, so a layout with a different root type would throw
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) os[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks a rebind as pending and schedules executeBindings, which then clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
