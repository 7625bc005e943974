/*
 * Exposes the views of a screen inside a CoordinatorLayout and a ConstraintLayout: title and
 * subtitle labels, a close button, nine numbered labels, three switches, a loading bar and a
 * content Group. The class holds only references; it has no view model and sets no values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    public static final int NONE;

    public final ImageButton closeButton;

    public final CoordinatorLayout coordinator;

    /**
     * Changing this Group's visibility shows or hides every view it references together.
     */
    public final Group contentGroup;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    public final ProgressBar loadingBar;

    public final ConstraintLayout rootLayout;

    public final SwitchCompat switch1;

    public final SwitchCompat switch2;

    public final SwitchCompat switch3;

    public final TextView subtitleLabel;

    public final TextView titleLabel;

    static {
        NONE = 0;
    }

    /**
     * The nineteen views arrive in this order, with labels and switches mixed among other views
     * rather than in numeric order: label1 and label2 come before contentGroup, and label9 comes
     * after coordinator. Subclasses must match this order, and since many parameters are
     * TextViews, a swap compiles without error.
     */
    public AbstractSettingsBinding(Object bindingComponent, View rootView, ConstraintLayout rootLayout, TextView titleLabel, TextView subtitleLabel, ImageButton closeButton, TextView label1, TextView label2, Group contentGroup, TextView label3, TextView label4, TextView label5, ProgressBar loadingBar, TextView label6, TextView label7, TextView label8, SwitchCompat switch1, CoordinatorLayout coordinator, TextView label9, SwitchCompat switch2, SwitchCompat switch3) {
        super(0, rootView, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.closeButton = closeButton;
        this.label1 = label1;
        this.label2 = label2;
        this.contentGroup = contentGroup;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.loadingBar = loadingBar;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.switch1 = switch1;
        this.coordinator = coordinator;
        this.label9 = label9;
        this.switch2 = switch2;
        this.switch3 = switch3;
    }
}
