/*
 * Binds a coupon list screen's recycler view and no-data label, found by id in the inflated
 * layout. With no bound variables, its rebind cycle only sets and clears a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class CouponListBinding extends ListTitleBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.coupon_recycler_view, 1);
        sparseIntArray.put(R.id.no_data_label, 2);
    }

    public CouponListBinding(View rootView, DataBindingComponent component) {
        // The count 3 is one past the highest slot in VIEWS_WITH_IDS, which is 2, so slots 0 to 2
        // all exist.
        this(rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, VIEWS_WITH_IDS), component);
    }

    private CouponListBinding(View rootView, Object[] bindings, DataBindingComponent component) {
        // Slot 2 is the no-data label and slot 1 is the recycler view; a cast that does not match
        // the layout's view type throws ClassCastException here.
        super(rootView, (TextView) bindings[2], (RecyclerView) bindings[1], component);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(rootView) return it
        // later.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
