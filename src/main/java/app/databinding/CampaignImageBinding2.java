/*
 * Binds a campaign card. setCampaign stores the campaign and marks bit 0x1. executeBindings later
 * reads the campaign's image URL and hands it to ImageBindingAdapter.loadImage with loading and
 * error drawables. The flag word is shared between the setter and the binding pass under the
 * object's lock, and either bit leads to the same single image update.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Campaign;

public final class CampaignImageBinding2 extends CampaignCardBinding {

    // bit 0x1: campaign changed, bit 0x2: all bindings invalidated
    public long mDirtyFlags = -1L;

    public CampaignImageBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots, read back as the CardView at 0 and the ImageView at 1; the id table is null
        // because neither slot is mapped by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private CampaignImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.card.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setCampaign arriving while this pass
            // runs sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Campaign campaign = this.campaign;
        java.lang.String imageUrl = null;

        // Mask 0x3 matches either the campaign bit or the invalidate-all bit. After the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the URL is read even if no
        // campaign was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (campaign != null) {
                    // read campaign.imageUrl
                    imageUrl = campaign.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null campaign, imageUrl stays null and still reaches loadImage along with the
            // loading and error drawables.
            imagebinding.ImageBindingAdapter.loadImage(this.icon, imageUrl, R.drawable.img_campaign_loading, R.drawable.img_campaign_error, false);
        }
    }

    @Override
    public final void setCampaign(Campaign Campaign) {
        this.campaign = Campaign;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its properties changed; requestRebind then
        // schedules the pass that reads the new campaign.
        notifyChange();
        super.requestRebind();
    }
}
