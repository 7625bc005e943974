/*
 * Abstract binding that keeps a Toolbar and its back ImageButton, with no bound variables, dirty
 * flags or inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleToolbarBinding2 extends ViewDataBinding {
    public final ImageButton backButton;
    public final Toolbar toolbar;

    public SimpleToolbarBinding2(Object obj, View view, ImageButton imageButton, Toolbar toolbar) {
        super(0, view, obj);
        this.backButton = imageButton;
        this.toolbar = toolbar;
    }
}
