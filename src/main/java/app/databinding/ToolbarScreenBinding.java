/*
 * Holds the views of a product detail screen with a toolbar, plus the ProductItem.Detail it shows,
 * leaving setViewModel to subclasses. Eighteen views come through the constructor and are stored
 * as final fields in the same order. They are three header texts, a close button, an action
 * button, a Group, ten labels lettered A to J, an icon and the Toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    /**
     * This class never writes mViewModel; setting it is left to the subclass's setViewModel.
     */
    public ProductItem.Detail mViewModel;

    public ToolbarScreenBinding(Object _bindingComponent, View _root,
            TextView titleText, TextView subtitleText, TextView valueText,
            ImageButton closeButton, Button actionButton, Group infoGroup,
            TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF,
            TextView labelG, TextView labelH, TextView labelI, TextView labelJ, ImageView iconImage, Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        // infoGroup is a ConstraintLayout Group, so a visibility change on it applies to every
        // view it references.
        this.infoGroup = infoGroup;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageButton closeButton;
    public final Button actionButton;
    public final Group infoGroup;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;
    public final TextView labelH;
    public final TextView labelI;
    public final TextView labelJ;
    public final ImageView iconImage;
    public final Toolbar toolbar;
    /**
     * Abstract, so each subclass decides how a new view model reaches the views.
     */
    public abstract void setViewModel(ProductItem.Detail viewModel);
}
