/*
 * Binds a product detail model to a coupon detail screen. The constructor gathers the layout's
 * views into an array, passes them to the parent, and schedules a first bind. setViewModel stores
 * the model and marks it dirty. executeBindings later reads the name, merchant name, formatted
 * price and thumbnail URL, and pushes them into four text views and one image view. The
 * mDirtyFlags field is guarded by synchronizing on the binding. It records what changed between a
 * change and the next bind, and hasPendingBindings reports from it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class CouponDetailBinding3 extends app.databinding.ToolbarScreenBinding {

    /**
     * Gives the array slot for each view ID that has a field but no binding expression. Slots 0 to
     * 5 are absent from this table, so mapBindings fills them from the root and the layout's
     * binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.coupon_card_view, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.coupon_detail_layout, 12);
        sViewsWithIds.put(R.id.start_guideline, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.overview_label, 15);
        sViewsWithIds.put(R.id.overview_border, 16);
        sViewsWithIds.put(R.id.overview, 17);
        sViewsWithIds.put(R.id.available_period_label, 18);
        sViewsWithIds.put(R.id.available_period_border, 19);
        sViewsWithIds.put(R.id.available_period, 20);
        sViewsWithIds.put(R.id.available_period_attention, 21);
        sViewsWithIds.put(R.id.caution_layout_group, 22);
        sViewsWithIds.put(R.id.term_caution_label, 23);
        sViewsWithIds.put(R.id.term_caution_border, 24);
        sViewsWithIds.put(R.id.issue_title, 25);
        sViewsWithIds.put(R.id.issue_info_border, 26);
        sViewsWithIds.put(R.id.issue_limit_label, 27);
        sViewsWithIds.put(R.id.issue_limit, 28);
        sViewsWithIds.put(R.id.issue_user_limit_label, 29);
        sViewsWithIds.put(R.id.issue_user_limit, 30);
        sViewsWithIds.put(R.id.issue_limit_attention, 31);
        sViewsWithIds.put(R.id.merchant_info_title, 32);
        sViewsWithIds.put(R.id.merchant_info_border, 33);
        sViewsWithIds.put(R.id.btn_next, 34);
    }

    /**
     * The count 35 is one more than the highest slot, 34 for btn_next, so every index the private
     * constructor reads lies inside the array.
     */
    public CouponDetailBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private CouponDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // mapBindings has already used the tags of the expression-bound views to place them in the
        // array. Clearing the tags afterwards frees each view's tag slot.
        this.labelA.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.labelF.setTag(null);
        this.labelG.setTag(null);
        this.labelJ.setTag(null);
        this.iconImage.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) return this
        // instance later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so the four text views and the image view are filled even if
        // setViewModel is never called; in that case they receive nulls.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs the flags. Bit 0x2 alone is enough because executeBindings tests
        // the mask 0x3, which covers both bits.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from any invalidateAll or setViewModel call until the next executeBindings,
        // the only method that clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(app.model.ProductItem.Detail ViewModel) {
        // The model is stored before its bit is set, so a bind triggered by bit 0x1 reads the new
        // model. notifyChange informs property-change listeners, and requestRebind then schedules
        // the bind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A change arriving during this bind therefore
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelThumbnailImageUrl = null;
        app.model.ProductItem.Detail viewModel = mViewModel;
        // Either bit triggers reading all four values. For example, setViewModel called right
        // after construction, before the first bind, leaves the flags at 0x2 | 0x1 = 0x3, and 0x3
        // & 0x3 is nonzero. With a null model, each value stays null and formatPrice is not
        // called.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.thumbnailImageUrl
            viewModelThumbnailImageUrl = (viewModel == null) ? null : viewModel.getThumbnailImageUrl();
            // read viewModel.price
            viewModelPrice = (viewModel == null) ? null : app.format.AmountFormatter.formatPrice(viewModel.getPrice());
            // read viewModel.subtitle
            viewModelSubtitle = (viewModel == null) ? null : viewModel.getMerchantName();
            // read viewModel.name
            viewModelName = (viewModel == null) ? null : viewModel.getName();
        }
        // labelF and labelG both receive the merchant name. Each adapter gets null when the model
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {
            textbinding.TextBindingAdapter.setText(this.labelA, viewModelName);
            textbinding.TextBindingAdapter.setText(this.labelF, viewModelSubtitle);
            textbinding.TextBindingAdapter.setText(this.labelG, viewModelSubtitle);
            textbinding.TextBindingAdapter.setText(this.labelJ, viewModelPrice);
            imagebinding.ImageBindingAdapter.setImageUrl(this.iconImage, viewModelThumbnailImageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
