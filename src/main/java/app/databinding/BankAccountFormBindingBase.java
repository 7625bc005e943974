/*
 * Data binding base for the bank account form. The constructor stores each view under its layout
 * name and again under the alias names another screen reads. thirdEditText is left for the layout
 * binding to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Base binding for the bank account registration form.
 */
public abstract class BankAccountFormBindingBase extends ViewDataBinding {
    public final TextInputLayout accountNoTextInputLayout;
    public final Button btnApply;
    public final Button btnSelectBankStore;
    public final Button btnSelectBirth;
    public final CheckBox checkAgree;
    public final ExAppCompatEditText editAccountNo;
    public final ExAppCompatEditText editName;
    public final ExAppCompatEditText editPhoneNumber;
    public final TextInputLayout nameTextInputLayout;
    public final TextInputLayout phoneNumberTextInputLayout;
    public final TextView privacyPolicyTermHintHere;
    public final TextView termOfServiceHintHere;

    // The same views under the names the verify input screen reads: account number, family name,
    // birth date button, bank store button and the phone number layout.
    public final ExAppCompatEditText firstEditText;
    public final ExAppCompatEditText secondEditText;
    public final Button extraButton;
    public final Button cancelButton;
    public final TextInputLayout layoutPhoneNumber;

    /** The given-name field; set by the layout binding. */
    public ExAppCompatEditText thirdEditText;

    /**
     * thirdEditText is not assigned here, so it reads null until the layout binding sets it.
     */
    public BankAccountFormBindingBase(Object _bindingComponent, View _root, TextInputLayout accountNoTextInputLayout, Button btnApply, Button btnSelectBankStore, Button btnSelectBirth, CheckBox checkAgree, ExAppCompatEditText editAccountNo, ExAppCompatEditText editName, ExAppCompatEditText editPhoneNumber, TextInputLayout nameTextInputLayout, TextInputLayout phoneNumberTextInputLayout, TextView privacyPolicyTermHintHere, TextView termOfServiceHintHere) {
        super(0, _root, _bindingComponent);
        this.accountNoTextInputLayout = accountNoTextInputLayout;
        this.btnApply = btnApply;
        this.btnSelectBankStore = btnSelectBankStore;
        this.btnSelectBirth = btnSelectBirth;
        this.checkAgree = checkAgree;
        this.editAccountNo = editAccountNo;
        this.editName = editName;
        this.editPhoneNumber = editPhoneNumber;
        this.nameTextInputLayout = nameTextInputLayout;
        this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
        this.privacyPolicyTermHintHere = privacyPolicyTermHintHere;
        this.termOfServiceHintHere = termOfServiceHintHere;
        // The aliases copy references, so each pair is one view. extraButton is btnSelectBirth and
        // cancelButton is btnSelectBankStore, so a listener set on cancelButton fires for the bank
        // store button.
        this.firstEditText = editAccountNo;
        this.secondEditText = editName;
        this.extraButton = btnSelectBirth;
        this.cancelButton = btnSelectBankStore;
        // layoutPhoneNumber and phoneNumberTextInputLayout are one layout, so an error set through
        // either shows under the phone number field.
        this.layoutPhoneNumber = phoneNumberTextInputLayout;
    }
}
