/*
 * Holds the views of a balance and point summary layout, including an animated total, and exposes
 * several of them under two names. The constructor fills both sets of fields from the same
 * arguments, and the fields are final, so each pair always refers to one view instance.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

public abstract class FlashTextBinding extends ViewDataBinding {
  public final TextView balanceValue;

  public final TextView balanceLabel;

  public final TextView pointValue;

  public final FlashAnimationTextView totalValue;

  public final Group pointArea;

  public final TextView pointDescription;

  public final TextView pointLabel;

  public FlashTextBinding(Object bindings, View root, TextView headerText, TextView labelText,
      TextView messageText, Group contentGroup, TextView subtitleText, TextView valueText,
      FlashAnimationTextView flashText) {
    super(0, root, bindings);
    this.balanceValue = headerText;
    this.balanceLabel = labelText;
    this.pointValue = messageText;
    this.pointArea = contentGroup;
    this.pointDescription = subtitleText;
    this.pointLabel = valueText;
    this.totalValue = flashText;
    // From here the second names get the same objects: coinLabel equals balanceLabel, coinAmount
    // equals balanceValue, pointAmount equals pointValue and totalAmount equals totalValue.
    this.coinLabel = labelText;
    this.coinAmount = headerText;
    this.pointAmount = messageText;
    this.totalAmount = flashText;
  }

  /** The same views under their layout ids' names (coin_label, coin_amount, point_amount, total_amount). */
  public final TextView coinLabel;

  public final TextView coinAmount;

  public final TextView pointAmount;

  public final FlashAnimationTextView totalAmount;
}
