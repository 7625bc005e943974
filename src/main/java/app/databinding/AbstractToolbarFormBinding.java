/*
 * Exposes the views of a form screen: two ExAppCompatEditText inputs, two TextInputLayouts, a
 * toolbar, a back button and a next button. It has no logic beyond storing the references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class AbstractToolbarFormBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final Button nextButton;

    public final ExAppCompatEditText input1;

    public final ExAppCompatEditText input2;

    public final TextInputLayout layout1;

    public final TextInputLayout layout2;

    public final Toolbar toolbar;

    /**
     * input1, input2, layout1 and layout2 come in that order. Same-typed parameters can be swapped
     * without a compile error, so subclasses must keep this order.
     */
    public AbstractToolbarFormBinding(Object bindingComponent, View rootView, ImageButton backButton, Button nextButton, ExAppCompatEditText input1, ExAppCompatEditText input2, TextInputLayout layout1, TextInputLayout layout2, Toolbar toolbar) {
        super(0, rootView, bindingComponent);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.input1 = input1;
        this.input2 = input2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.toolbar = toolbar;
    }
}
