/*
 * Holds the views of a reload code form for a data-binding subclass: a back button, a reload
 * button, the code field with its input layout, a toolbar and an included FlashTextBinding as the
 * header. codeEditView is also exposed as inputField, which is the same object under a second
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Base binding for the card reload code layout (activity_reload_card); headerLayout is the included reload confirm binding.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button btnReload;
    public final ExAppCompatEditText codeEditView;
    /** The same view as codeEditView, under the name some callers use. */
    public final ExAppCompatEditText inputField;
    public final TextInputLayout inputLayout;
    public final FlashTextBinding headerLayout;
    public final Toolbar toolbar;

    public InputFormBinding(Object _bindingComponent, View _root, ImageButton backButton, Button btnReload, ExAppCompatEditText codeEditView, TextInputLayout inputLayout, FlashTextBinding headerLayout, Toolbar toolbar) {
        // Passes 1 as the first argument, where every other base binding in this package passes 0.
        super(1, _root, _bindingComponent);
        this.backButton = backButton;
        this.btnReload = btnReload;
        this.codeEditView = codeEditView;
        this.inputField = codeEditView;
        this.inputLayout = inputLayout;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
    }
}
