/*
 * Abstract base that holds final references to eight views of a summary layout: six text views and
 * two buttons. A subclass passes the views in, and the super call hands the root view and binding
 * component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CouponSummaryBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final TextView amountText;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView dateText;
    public final TextView labelText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Arguments come in a fixed mixed order rather than field order: the confirm button is second
     * and the cancel button is fourth.
     */
    public CouponSummaryBinding(Object bindingComponent, View view, TextView titleText2, Button confirmButton2, TextView subtitleText2, Button cancelButton2, TextView amountText2, TextView dateText2, TextView labelText2, TextView valueText2) {
        super(0, view, bindingComponent);
        this.titleText = titleText2;
        this.confirmButton = confirmButton2;
        this.subtitleText = subtitleText2;
        this.cancelButton = cancelButton2;
        this.amountText = amountText2;
        this.dateText = dateText2;
        this.labelText = labelText2;
        this.valueText = valueText2;
    }
}
