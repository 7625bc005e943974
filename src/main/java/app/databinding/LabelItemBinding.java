/*
 * Binds one label row: a color view, an icon and a name text, plus a public label field; setLabel
 * is abstract and is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.Label;

public abstract class LabelItemBinding extends ViewDataBinding {
    public final View colorView;
    /** The row's divider (row_label), the same view as colorView. */
    public final View divider;
    public final ImageView iconView;
    public final TextView nameText;
    public Label label;

    public LabelItemBinding(final Object _bindingComponent, final View _root
        , final View colorView
        , final ImageView iconView
        , final TextView nameText
        ) {
        super(0, _root, _bindingComponent);
        this.colorView = colorView;
        // divider is not a separate view, so hiding or recoloring it changes colorView as well.
        this.divider = colorView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    /**
     * Assigning the label field directly runs no code; only an implementation of setLabel can act
     * on the views.
     */
    public abstract void setLabel(Label label);
}
