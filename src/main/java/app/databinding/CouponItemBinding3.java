/*
 * Binds a ProductItem to a card row, showing its thumbnail, name and merchant name. The
 * constructor collects six views through mapBindings, passes the four bound ones to the
 * superclass, tags the root and queues a first bind. setViewModel and invalidateAll each raise a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads the model once, and writes all three values through the text and image adapters.
 * hasPendingBindings reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;
import jp.elrirel.toyamakankou.R;

public final class CouponItemBinding3 extends CardItemBinding2  {

    /**
     * Slots 4 and 5 hold the two guidelines, which carry ids but no bindings; slots 0 to 3 are the
     * bound views cast in the private constructor.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.start_guideline, 4);
        viewIdMap.put(R.id.end_guideline, 5);
    }

    public CouponItemBinding3(android.view.View view, DataBindingComponent bindingComponent) {
        // Six slots cover indices 0 through 5: four bound views plus the two id-only guidelines.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }
    private CouponItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , bindingComponent
            );
        // Clears the layout tags that were used to locate these views, so the bound views no
        // longer carry them.
        this.rootCard.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be retrieved from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every bit, including the all-ones start value, leaving
                // only the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ProductItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit, so both bits can be set at once.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMerchantName = null;
        java.lang.String viewModelThumbnailImageUrl = null;
        ProductItem viewModel = mViewModel;
        java.lang.String viewModelName = null;

        // Mask 0x3 tests both flags. For example, 0x2 from invalidateAll or 0x1 from setViewModel
        // both pass. A null model leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.getMerchantName();
                    // read viewModel.thumbnailImageUrl
                    viewModelThumbnailImageUrl = viewModel.getThumbnailImageUrl();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // The views are written even when the strings are null, so a cleared model also blanks the
        // card's text and image.
        if ((dirtyFlags & 0x3L) != 0) {

            imagebinding.ImageBindingAdapter.loadImage(this.iconImage, viewModelThumbnailImageUrl, R.drawable.img_home_public_coupon_loading, R.drawable.noimage, false);
            textbinding.TextBindingAdapter.setText(this.titleText, viewModelName);
            textbinding.TextBindingAdapter.setText(this.subtitleText, viewModelMerchantName);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
