/*
 * Exposes the views of the password modify layout as final fields, and inflate() builds that
 * layout through DataBindingUtil. Three edit fields with their TextInputLayouts and two buttons
 * come in through the constructor, and each edit field and button is stored twice, once under a
 * generic name and once under its layout name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class PasswordFormBinding extends ViewDataBinding {
    public static final int ZERO;
    public final Button okButton;
    public final Button cancelButton;
    public final ExAppCompatEditText codeInput;
    public final TextInputLayout codeLayout;
    public final ExAppCompatEditText nameInput;
    public final TextInputLayout nameLayout;
    public final ExAppCompatEditText emailInput;
    public final TextInputLayout emailLayout;
    // The same views under their layout ids, as the password modify screen reads them.
    public final ExAppCompatEditText editPassword;
    public final ExAppCompatEditText editPasswordNew;
    public final ExAppCompatEditText editPasswordNewConfirm;
    public final Button btnChangePassword;
    public final Button btnPasswordReset;

    static {
        ZERO = 0;
    }

    public PasswordFormBinding(Object obj, View view, Button okButton, Button cancelButton, ExAppCompatEditText codeInput, ExAppCompatEditText nameInput, ExAppCompatEditText emailInput, TextInputLayout codeLayout, TextInputLayout nameLayout, TextInputLayout emailLayout) {
        super(obj, view, 0);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.codeLayout = codeLayout;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        // The pairs are codeInput as editPassword, nameInput as editPasswordNew, emailInput as
        // editPasswordNewConfirm, okButton as btnChangePassword and cancelButton as
        // btnPasswordReset.
        this.editPassword = codeInput;
        this.editPasswordNew = nameInput;
        this.editPasswordNewConfirm = emailInput;
        this.btnChangePassword = okButton;
        this.btnPasswordReset = cancelButton;
    }

    public static PasswordFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate is typed to this class here, so the
        // binding the layout produces must be a PasswordFormBinding or the call fails with a
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_modify_password, root, attachToRoot);
    }
}
