/*
 * Abstract base holding six final view references for a card. The constructor stores each one
 * unchanged and declares zero observable fields to ViewDataBinding. Callers pass the views in the
 * order balance, subtitle, card, divider, title, value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
  public final TextView balanceText;
  public final CardView cardView;
  public final View divider;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;

  public CardInfoBinding(Object _bindingComponent, View _root,
      TextView balanceText, TextView subtitleText, CardView cardView, View divider,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, 0);
    this.balanceText = balanceText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
