/*
 * Keeps four TextViews and a ConstraintLayout, all passed in by a subclass, as final fields with
 * no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLabelBinding extends ViewDataBinding {
    public ThreeLabelBinding(Object _bindingComponent, View _root,
            TextView labelA, TextView labelB, TextView labelC, TextView labelD,
            ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        // rootLayout is whatever layout the subclass passes; this class does not check it against
        // the root view.
        this.rootLayout = rootLayout;
    }

    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final ConstraintLayout rootLayout;
}
