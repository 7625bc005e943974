/*
 * Shows a campaign's image in a card. setCampaign() stores the model and sets dirty bit 1, and
 * invalidateAll() sets bit 2. After either one requests a rebind, executeBindings() takes and
 * clears the bits under the lock and, if either bit was set, loads the campaign's image URL into
 * the image view with loading and error drawables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Campaign;

public final class CampaignImageBinding extends CampaignBinding {
    /**
     * Bit 1 means the campaign changed and bit 2 means a full rebind. The -1 start value is
     * replaced by invalidateAll() in the constructor.
     */
    public long dirtyFlags = -1L;

    public CampaignImageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id table is passed here; mapBindings() finds both the card (slot 0) and the image
        // (slot 1) without one.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CampaignImageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[1]);
        this.cardContainer.setTag(null);
        this.campaignImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String imageUrl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Campaign campaign = this.campaign;
        // Mask 3 covers both bits, for example flags 2 after construction or 1 after
        // setCampaign(). A null campaign gives a null URL, and that null is still passed to
        // loadImage().
        if ((dirtyFlags & 3) != 0) {
            if (campaign != null) {
                imageUrl = campaign.getImageUrl();
            } else {
                imageUrl = null;
            }
        } else {
            imageUrl = null;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.campaignImage, imageUrl, R.drawable.img_campaign_loading,
                    R.drawable.img_campaign_error, false);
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
            // A full rebind makes the first executeBindings() load the image.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setCampaign(Campaign campaign) {
        this.campaign = campaign;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
