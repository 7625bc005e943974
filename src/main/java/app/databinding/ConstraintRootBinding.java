/*
 * Abstract binding base that holds one ConstraintLayout view reference and declares no observable
 * local fields, so its concrete subclasses supply all rebinding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ConstraintRootBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }

}
