/*
 * Keeps the views of a dialog layout (two buttons, a check box and its root ConstraintLayout) as
 * final fields that a binding subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public static final int ZERO;
    public final Button accountLinkingStartButton;
    public final Button bankTermLink;
    public final CheckBox checkAgree;
    public final ConstraintLayout rootLayout;

    static {
        ZERO = 0;
    }

    public DialogButtonsBinding(Object object, View view,
            Button positiveButton, Button negativeButton, CheckBox optOutCheckBox, ConstraintLayout rootLayout) {
        super(0, view, object);
        // The parameters are stored under other names: positiveButton in
        // accountLinkingStartButton, negativeButton in bankTermLink, optOutCheckBox in checkAgree.
        this.accountLinkingStartButton = positiveButton;
        this.bankTermLink = negativeButton;
        this.checkAgree = optOutCheckBox;
        this.rootLayout = rootLayout;
    }
}
