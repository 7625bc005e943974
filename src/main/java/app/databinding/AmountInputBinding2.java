package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an amount input screen; it declares no bound variables, so subclasses only
 * supply views.
 */
public abstract class AmountInputBinding2 extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    public AmountInputBinding2(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.Button actionButton
        , jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField
    ) {
        // The 0 tells the binding base class that there are no observable fields to track.
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.inputField = inputField;
    }
    public static final int ZERO_ID = 0;
}
