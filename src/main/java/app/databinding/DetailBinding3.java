/*
 * Abstract holder for the views of a hold ticket detail screen and a bindable hold ticket model.
 * The constructor stores fourteen views, then points five second-name fields at five of them, so
 * code using either name reaches the same view. How the model reaches the views is left to the
 * concrete setModel().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding3 extends ViewDataBinding {

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    /** The same views under the hold ticket detail layout's names (btn_history, btn_usable_merchants, use_condition, expire_date_attention, space_view). */
    @NonNull
    public final Button btnHistory;

    @NonNull
    public final Button btnUsableMerchants;

    @NonNull
    public final TextView useCondition;

    @NonNull
    public final TextView expireDateAttention;

    @NonNull
    public final View spaceView;

    /**
     * Nothing in this class writes this field, so it stays null until other code assigns it.
     */
    @Bindable
    public app.model.Ticket.Hold model;

    /**
     * The views arrive in this fixed positional order. The five alias fields are not parameters;
     * they are derived from these arguments.
     */
    public DetailBinding3(Object _bindingComponent, View _root
        , Button leftButton
        , Button rightButton
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView labelText
        , TextView detailText
        , TextView noteText
        , TextView footerText
        , View divider
        , ImageView iconImage
        , TextView amountText
        , TextView dateText
        , TextView statusText
    
        ) {
        super(0, _root, _bindingComponent);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        // The pairs are: btnHistory is leftButton, btnUsableMerchants is rightButton, useCondition
        // is statusText, expireDateAttention is labelText and spaceView is divider. All are final,
        // so each pair always refers to the same view.
        this.btnHistory = leftButton;
        this.btnUsableMerchants = rightButton;
        this.useCondition = statusText;
        this.expireDateAttention = labelText;
        this.spaceView = divider;
    }

    public abstract void setModel(@Nullable app.model.Ticket.Hold model);

}
