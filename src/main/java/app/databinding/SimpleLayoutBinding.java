/*
 * Exposes a layout's root ConstraintLayout as rootLayout, set once by a concrete subclass through
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SimpleLayoutBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }
    public static final int ZERO_ID = 0;
}
