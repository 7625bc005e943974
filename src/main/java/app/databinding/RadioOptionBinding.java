/*
 * Holds the views of one coin row in a refund input list for a data-binding subclass: a radio
 * button to select the coin, its name and amount, a limited-coin label, the refund amount and a
 * button to edit it. There are no variables, and the six views are stored once by the constructor
 * and stay fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for one coin row of the refund input (row_input_refund_coin).
 */
public abstract class RadioOptionBinding extends ViewDataBinding {
    public final TextView amount;
    public final TextView coinName;
    public final TextView limitedCoin;
    public final RadioButton radio;
    public final TextView refundCoin;
    public final MaterialButton refundEditCoinBtn;

    public RadioOptionBinding(Object _bindingComponent, View _root, TextView amount, TextView coinName, TextView limitedCoin, RadioButton radio, TextView refundCoin, MaterialButton refundEditCoinBtn) {
        super(0, _root, _bindingComponent);
        this.amount = amount;
        this.coinName = coinName;
        this.limitedCoin = limitedCoin;
        this.radio = radio;
        this.refundCoin = refundCoin;
        this.refundEditCoinBtn = refundEditCoinBtn;
    }
}
