/*
 * Abstract binding that holds a card's icon, title, value and caption views, its CardView
 * container and a Ticket.HoldSummary model. Subclasses must implement setViewModel, which is how
 * that model reaches the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Ticket;

public abstract class BalanceCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final CardView cardContainer;

  public final TextView valueText;

  public final TextView captionText;

  /**
   * This field is public and not final, so it can be set directly as well as through setViewModel.
   * The constructor leaves it null.
   */
  public Ticket.HoldSummary mViewModel;

  public BalanceCardBinding(View _root, ImageView iconImage, TextView titleText,
      TextView valueText, TextView captionText, CardView cardContainer, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.cardContainer = cardContainer;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  public abstract void setViewModel(Ticket.HoldSummary viewModel);
}
