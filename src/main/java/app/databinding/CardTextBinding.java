/*
 * Abstract base keeping four final views of a text card. The constructor takes them as subtitle,
 * title, card, value and declares no observable fields (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
  public final CardView cardView;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;

  public CardTextBinding(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText, CardView cardView, TextView valueText) {
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.cardView = cardView;
    this.valueText = valueText;
  }
}
