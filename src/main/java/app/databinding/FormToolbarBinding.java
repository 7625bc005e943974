/*
 * Abstract holder for a form screen with a toolbar: three buttons, an agreement checkbox, a
 * message text, a progress bar and a scrolling content area. All are kept as public final fields,
 * and the class declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FormToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CheckBox agreeCheck;


    /**
     * The parameters come in the order cancel, checkbox, submit, message, action, progress,
     * scroll, toolbar. This differs from the field order, so positional callers must follow this
     * list.
     */
    public FormToolbarBinding(Object _bindingComponent, View _root
        , Button cancelButton
        , CheckBox agreeCheck
        , Button submitButton
        , TextView messageText
        , Button actionButton
        , ProgressBar progressBar
        , ScrollView contentScroll
        , Toolbar toolbar
    
        ) {
        super(0, _root, _bindingComponent);
        this.cancelButton = cancelButton;
        this.agreeCheck = agreeCheck;
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
    }

}
