/*
 * Holds the views of an input form: a submit button, a custom edit text inside a TextInputLayout,
 * and a toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class InputFormBinding3 extends ViewDataBinding {
    public final Button submitButton;
    public final ExAppCompatEditText inputText;
    public final TextInputLayout inputLayout;
    public final Toolbar toolbar;

    /**
     * Callers must pass arguments in this parameter order, which differs from the field order: the
     * binding component comes fifth and the edit text last.
     */
    public InputFormBinding3(final View _root
        , final Button submitButton
        , final Toolbar toolbar
        , final TextInputLayout inputLayout
        , final Object _bindingComponent
        , final ExAppCompatEditText inputText
        ) {
        super(0, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }
}
