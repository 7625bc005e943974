/*
 * Binds a map screen layout without binding any data. It hands a RecyclerView from slot 2 and a
 * FragmentContainerView from slot 1 to the fragment-host base binding. It then clears the root
 * tag, registers itself on the view, and requests a rebind that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class MapSpotsBinding extends AbstractFragmentHostBinding {

    /**
     * The two ids take slots 1 and 2 of a three-slot array, and slot 0 is filled without an id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.map_fragment_container, 1);
        viewIds.put(R.id.horizontal_spots_list_view, 2);
    }

    public long dirtyFlags;

    public MapSpotsBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private MapSpotsBinding(View view, DataBindingComponent bindingComponent, Object[] os) {
        // The base takes the RecyclerView before the container, which is the reverse of their slot
        // order.
        super(bindingComponent, view, (RecyclerView) os[2], (FragmentContainerView) os[1]);
        dirtyFlags = -1L;

        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        ConstraintLayout rootView = (ConstraintLayout) os[0];
        rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // The value 1 marks a full rebind; it is cleared by the next call to executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
