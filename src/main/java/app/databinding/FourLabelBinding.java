/*
 * Holds four TextViews, passed in by a subclass, as final fields, with no variables and no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourLabelBinding extends ViewDataBinding {
    public FourLabelBinding(Object _bindingComponent, View _root,
            TextView labelA, TextView labelB, TextView labelC, TextView labelD) {
        // The views are stored as given; a null argument leaves that field null for the object's
        // life.
        super(0, _root, _bindingComponent);
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
    }

    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
}
