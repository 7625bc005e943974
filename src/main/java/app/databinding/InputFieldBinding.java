/*
 * Holds typed references to a button, an edit text, and the Material text input layout around it,
 * for the email-modify layout. inflate returns the concrete binding the data binding library
 * creates for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final android.widget.Button modifyButton;
    public final jp.elrirel.wallet.presentation.component.ExAppCompatEditText editEmail;
    public final com.google.android.material.textfield.TextInputLayout inputLayoutEmail;

    /**
     * Parameters are stored under other names: actionButton becomes modifyButton, inputField
     * becomes editEmail, and inputLayout becomes inputLayoutEmail.
     */
    public InputFieldBinding(Object _bindingComponent, View _root
        , android.widget.Button actionButton
        , jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField
        , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        super(0, _root, _bindingComponent);
        this.modifyButton = actionButton;
        this.editEmail = inputField;
        this.inputLayoutEmail = inputLayout;
    }
    public static final int ZERO_ID = 0;

    public static InputFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_modify_email, root, attachToRoot);
    }
}
