package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for one text input inside a TextInputLayout with an action button.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    public InputFieldBinding(Object _bindingComponent, View _root
        , android.widget.Button actionButton
        , jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField
        , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        // No observable fields are tracked.
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
    public static final int ZERO_ID = 0;
}
