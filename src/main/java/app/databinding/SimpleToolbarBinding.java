/*
 * Holds a toolbar and its back button, with no bound variables or rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleToolbarBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Toolbar toolbar;

    /**
     * The back button comes before the toolbar in the arguments.
     */
    public SimpleToolbarBinding(Object obj, View view, ImageButton imageButton, Toolbar toolbar2) {
        super(0, view, obj);
        this.backButton = imageButton;
        this.toolbar = toolbar2;
    }
}
