/*
 * Holds the views of the held ticket screen for a data-binding subclass: a toolbar with its title
 * and close button, an image for the completion animation and an extended floating action button.
 * It declares no variables and no binding logic, so the constructor stores the five views once and
 * they never change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base binding for the held ticket screen (activity_hold_ticket): toolbar, close button, completion animation and the use FAB.
 */
public abstract class FabToolbarBinding extends ViewDataBinding {
    public final ImageButton btnClose;
    public final ImageView completeAnimation;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;
    public final ExtendedFloatingActionButton fabButton;

    /**
     * Takes the root first and the binding component last, the reverse of the other base bindings
     * in this package, so a subclass must pass its arguments in this order.
     */
    public FabToolbarBinding(View _root, ImageButton btnClose, ImageView completeAnimation, TextView toolbarTitle, Toolbar toolbar, ExtendedFloatingActionButton fabButton, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.btnClose = btnClose;
        this.completeAnimation = completeAnimation;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.fabButton = fabButton;
    }
}
