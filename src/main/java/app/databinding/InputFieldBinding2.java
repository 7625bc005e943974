/*
 * Holds the views of a text-input layout, an edit field inside a TextInputLayout and a message
 * text, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class InputFieldBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public final ExAppCompatEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView messageText;
    /** The input field under the name the amount dialogs' OK handlers read. */
    public final ExAppCompatEditText input;

    static {
        ZERO = 0;
    }

    public InputFieldBinding2(Object obj, View view, ExAppCompatEditText exAppCompatEditText, TextInputLayout textInputLayout, TextView textView) {
        super(0, view, obj);
        this.inputField = exAppCompatEditText;
        // input is a second reference to the same edit field as inputField, so both names reach
        // one view object.
        this.input = exAppCompatEditText;
        this.inputLayout = textInputLayout;
        this.messageText = textView;
    }
}
