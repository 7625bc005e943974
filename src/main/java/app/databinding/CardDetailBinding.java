/*
 * Bundles the views of a detail card (the card itself, a title, an icon and four text views) into
 * one object whose constructor stores each reference once, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public CardDetailBinding(final Object _bindingComponent, final View _root
        , final CardView cardView
        , final TextView titleText
        , final ImageView iconView
        , final TextView firstText
        , final TextView secondText
        , final TextView thirdText
        , final TextView fourthText) {
        super(0, _root, _bindingComponent);
        // Each field is final, so the views are fixed for the life of the binding; showing a
        // different layout needs a new binding object.
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
