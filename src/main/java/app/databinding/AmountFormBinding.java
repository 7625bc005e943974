/*
 * Data binding base for the receive-request form. It holds the amount field, the message field and
 * the OK button, exposes the two fields again as firstInput and secondInput, and its inflate
 * builds the binding from fragment_receive_request.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Base binding for the amount and message input (edit_amount, edit_message, ok_button).
 */
public abstract class AmountFormBinding extends ViewDataBinding {
    public final ExAppCompatEditText editAmount;
    public final ExAppCompatEditText editMessage;
    public final Button okButton;
    /** The amount field under the name the request screen's click reads. */
    public final ExAppCompatEditText firstInput;
    /** The message field under the name the request screen's click reads. */
    public final ExAppCompatEditText secondInput;

    public AmountFormBinding(Object _bindingComponent, View _root, ExAppCompatEditText editAmount, ExAppCompatEditText editMessage, Button okButton) {
        super(0, _root, _bindingComponent);
        this.editAmount = editAmount;
        this.editMessage = editMessage;
        this.okButton = okButton;
        // The aliases hold the very same view objects, so text set through firstInput is the text
        // editAmount reads.
        this.firstInput = editAmount;
        this.secondInput = editMessage;
    }

    public static AmountFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class generated for fragment_receive_request; that
        // class must extend AmountFormBinding, or the return throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_receive_request, root, attachToRoot);
    }
}
