/*
 * Holds the views of one payment balance detail row for a data-binding subclass: a name, an amount
 * and a detail button. The constructor stores each once, and there are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one payment balance detail row (row_payment_balance_detail_item).
 */
public abstract class TextButtonBinding extends ViewDataBinding {
    public final TextView amount;
    public final Button btnDetail;
    public final TextView name;

    public TextButtonBinding(Object _bindingComponent, View _root, TextView amount, Button btnDetail, TextView name) {
        super(0, _root, _bindingComponent);
        this.amount = amount;
        this.btnDetail = btnDetail;
        this.name = name;
    }
}
