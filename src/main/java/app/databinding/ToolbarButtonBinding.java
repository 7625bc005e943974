/*
 * Holds a toolbar and one action button from an inflated layout as final fields, each stored once
 * by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Toolbar toolbar;

    public ToolbarButtonBinding(final Object _bindingComponent, final View _root
        , final Button actionButton
        , final Toolbar toolbar
        ) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
