/*
 * Holds a list row's icon, title, subtitle and card views and the Merchant2 it shows; a concrete
 * subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;

public abstract class ListItemBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CardView card;

  /**
   * Left null by the constructor, so code reading it must allow for null until a view model is
   * set.
   */
  public Merchant2 mViewModel;

  public ListItemBinding(View _root, ImageView iconImage, TextView titleText,
      TextView subtitleText, CardView card, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.card = card;
    this.iconImage = iconImage;
  }

  public abstract void setViewModel(Merchant2 viewModel);
}
