/*
 * Binds a Merchant2 to a shop card row. The category name goes to titleText, the name from
 * getNameOrEmpty to subtitleText, and the thumbnail URL to iconImage. The constructor maps six
 * slots, passes the four bound views to the superclass, clears their tags, registers on the root
 * and queues a first bind. setViewModel and invalidateAll raise flag bits. executeBindings takes
 * and clears those bits under the lock and pushes all three values whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;
import jp.elrirel.toyamakankou.R;

public final class ShopItemBinding extends ListItemBinding  {

    /**
     * Slots 4 and 5 are id-only guidelines. Slots 0 to 3 are the card, image and two text views,
     * which carry bindings.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.start_guideline, 4);
        viewIdMap.put(R.id.end_guideline, 5);
    }

    public ShopItemBinding(android.view.View view, DataBindingComponent bindingComponent) {
        // Six slots cover the four bound views at 0 to 3 and the two guidelines.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }
    private ShopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes titleText and bindings[2] subtitleText. The order must match the
        // superclass constructor's parameters.
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , bindingComponent
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        this.iconImage.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the initial all-ones value, with just the
                // invalidate-all bit.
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
    public final void setViewModel(Merchant2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit. After invalidateAll and then setViewModel,
            // the flags are 0x3.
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
        java.lang.String viewModelCategoryName = null;
        Merchant2 viewModel = mViewModel;
        java.lang.String viewModelNameOrEmpty = null;
        java.lang.String viewModelThumbnailImageUrl = null;

        // Either bit triggers a full read. With a null model, all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.categoryName;
                    // read viewModel.nameOrEmpty
                    viewModelNameOrEmpty = viewModel.getNameOrEmpty();
                    // read viewModel.thumbnailImageUrl
                    viewModelThumbnailImageUrl = viewModel.thumbnailImageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows the category and the subtitle shows the name. Null values are still
            // written, which blanks the row.
            textbinding.TextBindingAdapter.setText(this.titleText, viewModelCategoryName);
            textbinding.TextBindingAdapter.setText(this.subtitleText, viewModelNameOrEmpty);
            imagebinding.ImageBindingAdapter.setImageUrl(this.iconImage, viewModelThumbnailImageUrl);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
