/*
 * Abstract binding that keeps a CardView and its icon ImageView along with the Campaign they show;
 * setCampaign is left to a subclass, which decides how the views change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.Campaign;

public abstract class CampaignCardBinding extends ViewDataBinding {
    public Campaign campaign;
    public final CardView card;
    public final ImageView icon;

    public CampaignCardBinding(Object obj, View view, CardView cardView, ImageView imageView) {
        super(0, view, obj);
        this.card = cardView;
        this.icon = imageView;
    }

    public abstract void setCampaign(Campaign campaign);
}
