/*
 * Binds a coupon list layout whose root is a ConstraintLayout and passes its recycler view,
 * no-data label and progress bar to ListWithProgressBinding. There are no data variables:
 * invalidateAll sets bit 1 and executeBindings only clears it. Code that uses the exposed view
 * fields drives the list, the label and the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class CouponListBinding3 extends ListWithProgressBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupons_recycler_view, 1);
        // Written fully qualified, but it is the same R class as the import.
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
        sViewsWithIds.put(R.id.no_data_label, 3);
    }

    public CouponListBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 4 slots: the root plus slots 1 to 3.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Takes the views collected by a single mapBindings pass
    private CouponListBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order differs from the slot numbers: slot 1 is the recycler view, slot 3
        // the label and slot 2 the progress bar.
        super(bindingComponent, view, (RecyclerView) bindings[1],

                (TextView) bindings[3],
                (ProgressBar) bindings[2]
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
