/*
 * Abstract binding holder that stores one row's title and subtitle text views in final public
 * fields; the constructor only assigns what a subclass hands it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one label/value row of the transaction history detail (row_transaction_history_detail_item).
 */
public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    public TwoTextBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
