/*
 * Holds the views of one selectable option card: title, subtitle and amount texts, a RadioButton
 * and the enclosing CardView. It has no bound variable, so a subclass only supplies these five
 * views through the constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

 public abstract class RadioOptionBinding2 extends ViewDataBinding {
      public final TextView titleText;
     public final TextView subtitleText;
     public final TextView amountText;
     public final RadioButton optionRadio;
     public final CardView optionCard;
     public RadioOptionBinding2(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, TextView amountText, RadioButton optionRadio, CardView optionCard) {
         super(0, _root, _bindingComponent);
         this.titleText = titleText;
         this.subtitleText = subtitleText;
         this.amountText = amountText;
         this.optionRadio = optionRadio;
         this.optionCard = optionCard;
     }
 }
