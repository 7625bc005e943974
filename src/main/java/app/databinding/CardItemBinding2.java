/*
 * Holds typed references to a card row's CardView, icon, title and subtitle views, together with
 * the ProductItem they display; a concrete subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;

public abstract class CardItemBinding2 extends ViewDataBinding {

  public final CardView rootCard;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Not final and left null by the constructor, so code reading it must allow for null until a
   * view model is set.
   */
  public ProductItem mViewModel;

  public CardItemBinding2(View _root, ImageView iconImage, TextView titleText,
      TextView subtitleText, CardView rootCard, Object _bindingComponent) {
    // Passes zero as the local field count, so no observable fields are tracked at this level.
    super(_bindingComponent, _root, 0);
    this.rootCard = rootCard;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(ProductItem viewModel);
}
