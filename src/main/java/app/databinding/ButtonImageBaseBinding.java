/*
 * Abstract binding that holds the button and image view of the tutorial layout as final fields and
 * inflates that layout through DataBindingUtil, leaving the binding logic to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ButtonImageBaseBinding extends ViewDataBinding {

    public static final int layoutFlag = 0;

    public final android.widget.Button actionButton;

    public final android.widget.ImageView iconView;

    public ButtonImageBaseBinding(Object _bindingComponent, View root
        , android.widget.Button actionButton
        , android.widget.ImageView iconView
    ) {
        super(0, root, _bindingComponent);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    /** The tutorial page's button under the name the tutorial screen uses. */
    public android.widget.Button getTutorialButton() {
        return actionButton;
    }

    public static ButtonImageBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding for fragment_tutorial, typed by its generic
        // return as this class; attachToRoot decides whether the new view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_tutorial, root, attachToRoot);
    }
}
