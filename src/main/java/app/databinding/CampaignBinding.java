/*
 * Keeps references to a campaign card's image and its CardView container, with a Campaign field
 * that subclasses set through the abstract setCampaign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.Campaign;

 public abstract class CampaignBinding extends ViewDataBinding {
    public final ImageView campaignImage;

    public final CardView cardContainer;

    public Campaign campaign;

    public abstract void setCampaign(Campaign campaign);


    /**
     * The card comes before the image in the parameters, the reverse of the field order.
     */
    public CampaignBinding(Object _bindingComponent, View _root, CardView cardContainer, ImageView campaignImage) {
        super(0, _root, _bindingComponent);
        this.campaignImage = campaignImage;
        this.cardContainer = cardContainer;
    }
}
