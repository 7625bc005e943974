/*
 * Wraps a layout whose only bound view is a ConstraintLayout, exposed as rootLayout; the
 * constructor stores the reference that the concrete binding passes in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ConstraintLayout rootLayout;

    static {
        ZERO = 0;
    }

    public ContainerBinding(final Object _bindingComponent, final View _root
        , final ConstraintLayout rootLayout
        ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }
}
