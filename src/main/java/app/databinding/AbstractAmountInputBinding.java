/*
 * Exposes the views of the amount entry dialog for data binding: an ExAppCompatEditText, its
 * TextInputLayout and a title TextView. The constructor stores each reference twice, so
 * amountInput and amount, and editTitle and title, always point at the same view, and contentRoot
 * is the root view itself. inflate builds an instance from R.layout.dialog_input_amount.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class AbstractAmountInputBinding extends ViewDataBinding {
    public static final int NONE;

    public final ExAppCompatEditText amountInput;

    public final TextInputLayout amountInputLayout;

    public final TextView editTitle;

    /** The title, the amount field and the root under the names the amount dialog uses. */
    public final TextView title;

    public final ExAppCompatEditText amount;

    public final View contentRoot;

    static {
        NONE = 0;
    }

    public AbstractAmountInputBinding(Object bindingComponent, View rootView, ExAppCompatEditText amount, TextInputLayout amountInputLayout, TextView editTitle) {
        super(0, rootView, bindingComponent);
        this.amountInput = amount;
        this.amountInputLayout = amountInputLayout;
        this.editTitle = editTitle;
        this.title = editTitle;
        this.amount = amount;
        this.contentRoot = rootView;
    }

    /** The amount field under the name the amount dialog uses. */
    public ExAppCompatEditText getAmount() {
        return amountInput;
    }

    /**
     * With no parent and attachToRoot false, the view stays detached for the caller to place. The
     * generic result is cast on return, so a layout whose binding is not this type fails with
     * ClassCastException.
     */
    public static AbstractAmountInputBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.dialog_input_amount, null, false);
    }
}
