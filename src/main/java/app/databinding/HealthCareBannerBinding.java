/*
 * Holds the card and image views of a banner layout together with a HealthCareBanner field.
 * Concrete subclasses must implement setBanner(), the only entry point shown for giving this
 * layout its data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.HealthCareBanner;

public abstract class HealthCareBannerBinding extends ViewDataBinding {
  public final CardView bannerCard;

  public final ImageView bannerImage;

  public HealthCareBanner mBanner;

  public HealthCareBannerBinding(Object bindingComponent, View root_, CardView bannerCard,
      ImageView bannerImage) {
    super(0, root_, bindingComponent);
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
  }
  public abstract void setBanner(HealthCareBanner banner);
}
