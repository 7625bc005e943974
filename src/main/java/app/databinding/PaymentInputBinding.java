/*
 * Holds the views of a payment input screen inside a coordinator layout: an amount field, a check
 * box, next and submit buttons, a label, a hint text, a close button and a toolbar, plus the root
 * view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class PaymentInputBinding extends ViewDataBinding {
    public final ExAppCompatEditText amountInput;
    public final CheckBox checkBox;
    public final ImageButton closeButton;
    public final CoordinatorLayout coordinator;
    public final TextView hintText;
    public final TextView labelText;
    public final Button nextButton;
    public final Button submitButton;
    public final Toolbar toolbar;
    /** The screen's root: a snackbar made on it shows at the foot of the window's content. */
    public final View rootLayout;

    /**
     * The arguments are not in field order: the close button comes first, the amount field fourth
     * and the toolbar last.
     */
    public PaymentInputBinding(Object obj, View view, ImageButton imageButton, Button button, CheckBox checkBox2, ExAppCompatEditText exAppCompatEditText, Button button2, TextView textView, CoordinatorLayout coordinatorLayout, TextView textView2, Toolbar toolbar2) {
        super(0, view, obj);
        this.closeButton = imageButton;
        this.nextButton = button;
        this.checkBox = checkBox2;
        this.amountInput = exAppCompatEditText;
        this.submitButton = button2;
        this.labelText = textView;
        this.coordinator = coordinatorLayout;
        this.hintText = textView2;
        this.toolbar = toolbar2;
        // This is the same view handed to the superclass as the root, kept here under its own
        // field name next to the coordinator layout.
        this.rootLayout = view;
    }
}
