/*
 * Holds a toolbar with its back button and title text, with no bound variables or rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Unlike the other toolbar bindings, this constructor takes the root view first and the
     * binding component last.
     */
    public ToolbarBinding2(View view, ImageButton imageButton, TextView textView, Toolbar toolbar2, Object obj) {
        super(0, view, obj);
        this.backButton = imageButton;
        this.titleText = textView;
        this.toolbar = toolbar2;
    }
}
