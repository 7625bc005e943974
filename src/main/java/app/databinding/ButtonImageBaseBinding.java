package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a button and an icon view, with no variables.
 */
abstract public class ButtonImageBaseBinding extends ViewDataBinding {

    public static final int layoutFlag = 0;

    public final android.widget.Button actionButton;

    public final android.widget.ImageView iconView;

    public ButtonImageBaseBinding(Object _bindingComponent, View root
        , android.widget.Button actionButton
        , android.widget.ImageView iconView
    ) {
        // Zero means no observable fields are tracked.
        super(0, root, _bindingComponent);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }
}
