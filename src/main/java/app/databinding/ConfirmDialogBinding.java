/*
 * Holds the views of a confirmation dialog, namely a title and a message text, two buttons and an
 * included FlashTextBinding, for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final FlashTextBinding reloadConfirmBinding;

    /**
     * Argument order matters: the first Button becomes negativeButton and the second
     * positiveButton.
     */
    public ConfirmDialogBinding(Object obj, View view, Button button, Button button2, TextView textView, TextView textView2, FlashTextBinding flashTextBinding) {
        super(1, view, obj);
        this.positiveButton = button2;
        this.negativeButton = button;
        this.titleText = textView;
        this.messageText = textView2;
        this.reloadConfirmBinding = flashTextBinding;
    }
}
