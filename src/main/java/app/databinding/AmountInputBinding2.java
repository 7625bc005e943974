/*
 * Holds typed references to the views of the transfer-input layout: title, subtitle and value
 * texts, a button, and the amount edit text. A concrete subclass supplies these views, and inflate
 * creates that subclass through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AmountInputBinding2 extends ViewDataBinding {
    public final android.widget.Button btnNext;
    public final jp.elrirel.wallet.presentation.component.ExAppCompatEditText editAmount;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    /**
     * The parameter names differ from the field names: actionButton is stored as btnNext and
     * inputField as editAmount. Callers must pass views in this parameter order.
     */
    public AmountInputBinding2(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.Button actionButton
        , jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField
    ) {
        // The zero tells the binding library that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.btnNext = actionButton;
        this.editAmount = inputField;
    }
    public static final int ZERO_ID = 0;

    /**
     * DataBindingUtil.inflate returns the binding class registered for this layout, so the object
     * returned is a concrete subclass.
     */
    public static AmountInputBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_transfer_input, root, attachToRoot);
    }
}
