/*
 * Abstract holder for a product item card: a card view, an image and seven text views as public
 * final fields. It also holds a bindable ProductItem, which the concrete setItem() receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;

public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView statusText;

    /**
     * Nothing in this class writes this field, so it stays null until other code assigns it.
     */
    @Bindable
    public ProductItem item;

    /**
     * The parameters follow their own order (title, subtitle, card, detail, amount, date, icon,
     * label, status), not the field order, so positional callers must match this list.
     */
    public ItemCardBinding(Object _bindingComponent, View _root
        , TextView titleText
        , TextView subtitleText
        , CardView cardView
        , TextView detailText
        , TextView amountText
        , TextView dateText
        , ImageView iconImage
        , TextView labelText
        , TextView statusText
    
        ) {
        super(0, _root, _bindingComponent);
        this.cardView = cardView;
        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.labelText = labelText;
        this.statusText = statusText;
    }

    public abstract void setItem(@Nullable ProductItem item);

}
