/*
 * Binds a stamp spot card to a StampSpot. The model's name() goes into titleLabel, and its
 * getLabel() value is loaded into icon as an image URL through loadImageWithFallbacks.
 * setViewModel sets dirty bit 1 and invalidateAll sets bit 2, and each then schedules a rebind.
 * executeBindings copies and clears the bits under the lock, then writes both views if either bit
 * was set. The group, the two text views, the card, and the icon go to the base binding; the
 * guideline, stamp, and filter views are only cast.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.StampSpot;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class SpotItemBinding2 extends AbstractGroupBinding {

    /**
     * Slots 3 to 7 are found by id, each below the size of 8 passed to mapBindings. Slots 0 to 2
     * are not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.thumbnail_center_guideline, 3);
        viewIds.put(R.id.acquired_filter_group, 4);
        viewIds.put(R.id.thumbnail_filter, 5);
        viewIds.put(R.id.acquired_stamp, 6);
        viewIds.put(R.id.spot_seq, 7);
    }

    // Bit 1: view model changed; bit 2: full rebind requested.
    public long dirtyFlags;

    public SpotItemBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private SpotItemBinding2(View view, DataBindingComponent bindingComponent, Object[] os) {
        // Slot 0 must be a CardView and slot 4 a constraint Group; the base takes them out of slot
        // order.
        super(bindingComponent, view, (Group) os[4], (TextView) os[2], (CardView) os[0], (TextView) os[7],
                (ImageView) os[1]);
        // All bits set so that hasPendingBindings() is true before the first rebind.
        dirtyFlags = -1L;

        // Views that the base binding does not keep
        ImageView acquiredStamp = (ImageView) os[6];
        Guideline thumbnailCenterGuideline = (Guideline) os[3];
        ShapeableImageView thumbnailFilter = (ShapeableImageView) os[5];

        // Clears the binding tags on the three views that were not located by id.
        this.titleLabel.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps any bit that setViewModel sets
            // afterwards for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StampSpot viewModel = this.viewModel;
        String imageUrl = null;
        String label = null;
        // After construction the flags are 2, so 2 & 3 = 2 and both views are written. After
        // setViewModel alone the flags are 1. With flags 0, nothing is written.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0) {
            // With a null model, both the title and the image URL stay null, and both adapters are
            // still called with null.
            if (viewModel != null) {
                label = viewModel.name();
                imageUrl = viewModel.getLabel();
            }
        }
        if ((dirtyFlags & viewModelFlags) != 0) {
            TextBindingAdapter.setText(this.titleLabel, label);
            ImageView view = this.icon;
            // Unlike the other item bindings here, the image goes through loadImageWithFallbacks
            // with two drawable resources and a boolean, all handled inside ImageBindingAdapter.
            ImageBindingAdapter.loadImageWithFallbacks(view, imageUrl, R.drawable.white_cover, R.drawable.ic_im_spot, true);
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
            // Setting bit 2 replaces the -1 set in the constructor.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(StampSpot Item) {
        // The model is stored before the bit is set, so the scheduled pass reads this model.
        this.viewModel = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
