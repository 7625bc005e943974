/*
 * Holds a header's back button, title text and Toolbar as final fields. Unlike the other holders
 * here, its constructor takes the root view first and the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBarBinding extends ViewDataBinding {
    public HeaderBarBinding(View _root, ImageButton backButton, TextView titleText, Toolbar toolbar,
            Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.backButton = backButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public final ImageButton backButton;
    public final TextView titleText;
    public final Toolbar toolbar;
}
