/*
 * Holds the views of one payment row (its texts, icon and enclosing card) and declares
 * setPayment() for a subclass to bind a merchant into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;

public abstract class PaymentItemBinding extends ViewDataBinding {
    public final TextView amountText;
    public final CardView card;
    public final ImageView iconImage;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Declared for setPayment() in a subclass; nothing in this class reads it.
     */
    public Merchant2 payment;

    public abstract void setPayment(Merchant2 merchant2);

    /**
     * The text arguments are assigned by position: title, subtitle and amount come first, and
     * status comes after the card.
     */
    public PaymentItemBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, CardView cardView, TextView textView4, ImageView imageView) {
        super(0, view, obj);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.card = cardView;
        this.statusText = textView4;
        this.iconImage = imageView;
    }
}
