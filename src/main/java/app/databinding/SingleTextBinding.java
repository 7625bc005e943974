/*
 * Keeps one TextView, passed in by a subclass, as a final field, with no other state or logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public SingleTextBinding(Object _bindingComponent, View _root,
            TextView label) {
        super(0, _root, _bindingComponent);
        this.label = label;
    }

    public final TextView label;
}
