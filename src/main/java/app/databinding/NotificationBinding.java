/*
 * Holds the views of a transfer confirm screen for a data-binding subclass: a target name, an
 * animated total amount, a message in a card inside a scroll view, and buttons to confirm or go
 * back. inflate is the way in. DataBindingUtil builds the layout's binding class and returns it as
 * this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

/**
 * Base binding for the payment confirm screen: target, total, message and the two buttons.
 */
public abstract class NotificationBinding extends ViewDataBinding {
    public final Button backToInput;
    public final Button confirmButton;
    public final TextView message;
    public final CardView messageCardView;
    public final ScrollView scrollView;
    public final TextView targetName;
    public final FlashAnimationTextView totalAmount;

    public NotificationBinding(Object _bindingComponent, View _root, Button backToInput, Button confirmButton, TextView message, CardView messageCardView, ScrollView scrollView, TextView targetName, FlashAnimationTextView totalAmount) {
        super(0, _root, _bindingComponent);
        this.backToInput = backToInput;
        this.confirmButton = confirmButton;
        this.message = message;
        this.messageCardView = messageCardView;
        this.scrollView = scrollView;
        this.targetName = targetName;
        this.totalAmount = totalAmount;
    }

    /**
     * Passes root and attachToRoot straight through. With attachToRoot false, root only supplies
     * layout parameters and the caller adds the view later. The binding class registered for
     * fragment_transfer_confirm must extend this type.
     */
    public static NotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_transfer_confirm, root, attachToRoot);
    }
}
