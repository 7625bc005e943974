/*
 * Abstract binding for a labelled text field: an ExAppCompatEditText and its TextView label, with
 * no bound variables; emptyIncludeId is fixed at 0 by the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class InputFieldBinding3 extends ViewDataBinding {
    public static final int emptyIncludeId;
    public final ExAppCompatEditText inputField;
    public final TextView label;

    static {
        emptyIncludeId = 0;
    }

    public InputFieldBinding3(Object obj, View view, ExAppCompatEditText editText, TextView textView) {
        super(0, view, obj);
        this.inputField = editText;
        this.label = textView;
    }
}
