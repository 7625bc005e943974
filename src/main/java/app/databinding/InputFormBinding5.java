/*
 * Holds the views of an input form with a toolbar for subclasses to bind. It has three
 * ExAppCompatEditText inputs, a dropdown, two TextInputLayout wrappers and a submit button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class InputFormBinding5 extends ViewDataBinding {
    public final ExAppCompatEditText nameInput;
    public final Button submitButton;
    public final ExAppCompatEditText phoneInput;
    public final ExAppCompatEditText codeInput;
    public final AppCompatAutoCompleteTextView dropdownInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout phoneLayout;
    public final Toolbar toolbar;


    /**
     * The three ExAppCompatEditText arguments go to nameInput, phoneInput and codeInput in that
     * order, and the two TextInputLayout arguments to nameLayout then phoneLayout. Swapping
     * arguments of the same type still compiles but wires the wrong view.
     */
    public InputFormBinding5(Object obj, View view, ExAppCompatEditText exAppCompatEditText, Button button, ExAppCompatEditText exAppCompatEditText2, ExAppCompatEditText exAppCompatEditText3, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, Toolbar toolbar) {
        super(0, view, obj);
        this.nameInput = exAppCompatEditText;
        this.submitButton = button;
        this.phoneInput = exAppCompatEditText2;
        this.codeInput = exAppCompatEditText3;
        this.dropdownInput = appCompatAutoCompleteTextView;
        this.nameLayout = textInputLayout;
        this.phoneLayout = textInputLayout2;
        this.toolbar = toolbar;
    }
}
