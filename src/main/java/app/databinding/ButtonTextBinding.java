/*
 * Holds a button and a text view from one inflated layout as public final fields, each set once by
 * the constructor, so callers reach both views without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public static final int ZERO;
    public final Button actionButton;
    public final TextView messageText;

    static {
        ZERO = 0;
    }

    public ButtonTextBinding(final Object _bindingComponent, final View _root
        , final Button actionButton
        , final TextView messageText) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
}
