/*
 * Keeps a LinearLayout container and a TextView label, supplied by a subclass constructor, as
 * final fields with no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public LinearTextBinding(Object _bindingComponent, View _root,
            LinearLayout container, TextView label) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.label = label;
    }

    public final LinearLayout container;
    public final TextView label;
}
