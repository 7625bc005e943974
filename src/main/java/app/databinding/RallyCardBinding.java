/*
 * Abstract holder for a rally card: a card view, an icon and four text views as public final
 * fields. It also holds a bindable Rally, handed over by the abstract setRally().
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

import jp.elrirel.wallet.model.Rally;

public abstract class RallyCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconImage;

    /**
     * This field is not assigned in this class, so it is null until other code sets it.
     */
    @Bindable
    public Rally rally;

    /**
     * The card view comes fourth, after three text views, so positional callers must follow this
     * parameter order rather than the field order.
     */
    public RallyCardBinding(Object _bindingComponent, View _root
        , TextView titleText
        , TextView subtitleText
        , TextView nameText
        , CardView cardView
        , TextView dateText
        , ImageView iconImage
    
        ) {
        super(0, _root, _bindingComponent);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.iconImage = iconImage;
    }

    public abstract void setRally(@Nullable Rally rally);

}
