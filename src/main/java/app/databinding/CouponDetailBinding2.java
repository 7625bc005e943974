/*
 * Base for a coupon detail layout. It keeps seven views and a Merchant2 in detail, and leaves
 * setDetail to subclasses, which decide how the merchant's data reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;

public abstract class CouponDetailBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView statusText;
    public final CardView cardView;
    public final TextView descriptionText;
    public final ImageView iconView;

    /**
     * Public and not final, so code outside setDetail can read or replace it.
     */
    public Merchant2 detail;

    /**
     * The five TextView arguments fill titleText, dateText, amountText, statusText and
     * descriptionText in that order.
     */
    public CouponDetailBinding2( Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, CardView cardView, TextView textView5, ImageView imageView) {
        super(obj, view, 0);
        this.titleText = textView;
        this.dateText = textView2;
        this.amountText = textView3;
        this.statusText = textView4;
        this.cardView = cardView;
        this.descriptionText = textView5;
        this.iconView = imageView;
    }

    public abstract void setDetail(Merchant2 merchant2);

}
