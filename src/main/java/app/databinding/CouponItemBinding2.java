/*
 * Binds a coupon card to a Ticket.HoldSummary. The model's name goes to amountLabel through
 * TextBindingAdapter, and its thumbnail URL goes to arrowIcon through ImageBindingAdapter.
 * setViewModel sets dirty bit 1 and invalidateAll sets bit 2, and each then schedules a rebind.
 * executeBindings takes and clears the bits under the lock, then writes both views if either bit
 * was set. Slots 1 and 2 are not in viewIds, and slots 3 to 7 are found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.model.Ticket;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class CouponItemBinding2 extends AbstractCardListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.thumbnail_filter, 3);
        viewIds.put(R.id.hold_count, 4);
        viewIds.put(R.id.expired_date, 5);
        viewIds.put(R.id.use_condition, 6);
        viewIds.put(R.id.disable_filter, 7);
    }

    // Bit 1: view model changed; bit 2: full rebind requested.
    public long dirtyFlags;

    public CouponItemBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private CouponItemBinding2(View view, DataBindingComponent bindingComponent, Object[] os) {
        super(bindingComponent, view, (ImageView) os[7], (TextView) os[5], (TextView) os[4], (TextView) os[2],
                (ImageView) os[1], (CardView) os[0], (TextView) os[6]);
        dirtyFlags = -1L;

        // View that the base binding does not keep
        ImageView thumbnailFilter = (ImageView) os[3];

        // Clears the binding tags on the three views that mapBindings located through them.
        this.amountLabel.setTag(null);
        this.arrowIcon.setTag(null);
        this.card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a bit set by setViewModel after the
            // copy survives for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Ticket.HoldSummary viewModel = this.viewModel;
        String label = null;
        String thumbnailUrl = null;
        // After construction the flags are 2, so 2 & 3 = 2 and the views are written even with no
        // model. After setViewModel alone the flags are 1, and 1 & 3 = 1. With neither set the
        // result is 0 and no view is touched.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0) {
            // A null model leaves both values null, and null is still passed to both adapters
            // rather than skipping the calls.
            if (viewModel != null) {
                label = viewModel.getName();
                thumbnailUrl = viewModel.getThumbnailImageUrl();
            }
        }
        if ((dirtyFlags & viewModelFlags) != 0) {
            TextBindingAdapter.setText(this.amountLabel, label);
            ImageBindingAdapter.loadImage(this.arrowIcon, thumbnailUrl);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(Ticket.HoldSummary HoldSummary) {
        // The model is stored before the bit is set, so the rebind triggered by that bit reads the
        // new model.
        this.viewModel = HoldSummary;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that all its properties changed;
        // requestRebind then schedules executeBindings.
        this.notifyChange();
        this.requestRebind();
    }
}
