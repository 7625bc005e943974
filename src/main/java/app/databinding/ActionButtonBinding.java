/*
 * Data binding base for one label row: it holds the row's single Button, which subclasses pass to
 * this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one label button row of the label selection sheet (row_bottom_sheet_label_selection).
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button label;

    public ActionButtonBinding(Object _bindingComponent, View _root, Button label) {
        super(0, _root, _bindingComponent);
        this.label = label;
    }
}
