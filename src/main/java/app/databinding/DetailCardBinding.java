/*
 * Holds the views of an account detail card and the MinaBankingAccountInfo it shows, leaving
 * setItem to subclasses. The constructor stores eleven views passed in and looks one more up by id
 * on the root. It also fills three alias fields that point at the same objects as detailText,
 * infoGroup and footerButton, so code using either name reaches the same view. setAccountInfo is a
 * second entry point that forwards to setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.model.MinaBankingAccountInfo;

public abstract class DetailCardBinding extends ViewDataBinding {
    /**
     * This class never writes mItem; setItem is abstract.
     */
    public MinaBankingAccountInfo mItem;

    public DetailCardBinding(Object _bindingComponent, View _root,
            TextView titleText, TextView subtitleText, TextView valueText, Button actionButton, TextView detailText,
            Group infoGroup, CardView cardA, CardView cardB, CardView cardC,
            TextView footerText, Button footerButton) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.infoGroup = infoGroup;
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
        this.footerText = footerText;
        this.footerButton = footerButton;
        // findViewById searches the root's tree and returns null when input_amount is absent, so
        // amountText can be null for layouts without that view.
        this.amountText = _root.findViewById(jp.elrirel.toyamakankou.R.id.input_amount);
        // Each alias holds the same reference as its counterpart, so a change made through either
        // name affects the one view.
        this.expireAuthDateText = detailText;
        this.expireAuthDateGroup = infoGroup;
        this.inputNextBtn = footerButton;
    }

    public static final int ROOT_INDEX = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final Button actionButton;
    public final TextView detailText;
    public final Group infoGroup;
    public final CardView cardA;
    public final CardView cardB;
    public final CardView cardC;
    public final TextView footerText;
    public final Button footerButton;
    public abstract void setItem(MinaBankingAccountInfo item);

    /** The amount beside footerText (input_amount), and detailText, infoGroup and footerButton under the names the input screen reads. */
    public final TextView amountText;
    public final TextView expireAuthDateText;
    public final Group expireAuthDateGroup;
    public final Button inputNextBtn;

    public void setAccountInfo(MinaBankingAccountInfo accountInfo) {
        // Forwards the argument unchanged to the subclass's setItem.
        setItem(accountInfo);
    }
}
