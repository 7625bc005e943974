/*
 * Holds a single ConstraintLayout for a data-binding subclass. It has no variables, and the
 * constructor sets the view once, apart from the root view given to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding only the root ConstraintLayout (fragment_phone_auth_branch).
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }
}
