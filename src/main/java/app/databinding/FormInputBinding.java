/*
 * Holds the views of the pincode setting form for a data-binding subclass: a pincode field and its
 * confirmation, two input layouts, a fingerprint checkbox, several texts, a toolbar and a submit
 * button. Two views are published twice, as checkBox and emailInput, so code written against
 * either name reaches the same widget. All fields are final and set once by the constructor, and
 * there are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Base binding for the pincode setting layout (activity_pincode_setting).
 */
public abstract class FormInputBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextView cautionText;
    public final CheckBox checkUseFingerprint;
    /** The same view as checkUseFingerprint, under the name some callers use. */
    public final CheckBox checkBox;
    public final TextView description;
    public final ExAppCompatEditText editPincode;
    /** The same view as editPincode, under the name some callers use. */
    public final ExAppCompatEditText emailInput;
    public final ExAppCompatEditText editPincodeConfirm;
    /**
     * emailLayout and passwordLayout are taken by position. Nothing in this class ties either
     * layout to a particular edit field.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * The aliases have no parameters of their own. The constructor copies checkUseFingerprint and
     * editPincode into them, so a change made through one name shows through the other.
     */
    public FormInputBinding(Object _bindingComponent, View _root, Button submitButton, TextView cautionText, CheckBox checkUseFingerprint, TextView description, ExAppCompatEditText editPincode, ExAppCompatEditText editPincodeConfirm, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextView title, Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.cautionText = cautionText;
        this.checkUseFingerprint = checkUseFingerprint;
        this.checkBox = checkUseFingerprint;
        this.description = description;
        this.editPincode = editPincode;
        this.emailInput = editPincode;
        this.editPincodeConfirm = editPincodeConfirm;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.title = title;
        this.toolbar = toolbar;
    }
}
