/*
 * Binds a searchable coupon list screen: mapBindings() finds the views by id, they are passed to
 * SearchListBinding2, and the binding is stored on the root view. The screen has no binding
 * expressions, so its only state is a dirty flag. invalidateAll() sets the flag and requests a
 * rebind, and executeBindings() simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class CouponListBinding2 extends SearchListBinding2 {
    /**
     * Holds the ids for slots 1 to 9. Slot 0 is the root ConstraintLayout, which gives the count
     * of 10 passed to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 start value is overwritten with 1 by the invalidateAll() call at the end of the
     * constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.search_edit_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.hold_coupons_button, 6);
        sViewsWithIds.put(R.id.check_order_most_recent_shop, 7);
        sViewsWithIds.put(R.id.no_data_label, 8);
        sViewsWithIds.put(R.id.coupon_recycler_view, 9);
    }

    public CouponListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CouponListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass order, not the slot numbers: most-recent-shop checkbox
        // (7), list (9), hold-coupons button (6), no-data label (8), progress bar (5), search view
        // (4), title (3) and toolbar (2).
        super(bindingComponent, root, (CheckBox) bindings[7], (RecyclerView) bindings[9], (Button) bindings[6],
                (TextView) bindings[8], (ProgressBar) bindings[5], (SearchView) bindings[4],
                (TextView) bindings[3], (Toolbar) bindings[2]);
        // view without a field; cast only to check its type
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit for the initial pass. executeBindings() only clears it because nothing is
            // bound.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
