/*
 * Data binding base for the reload selection bottom sheet. It keeps the close button, the
 * latestReloadComponents group and one button per reload route, and its static inflate builds it
 * from bottom_sheet_reload_selection.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Base binding for the reload selection bottom sheet (bottom_sheet_reload_selection).
 */
public abstract class ButtonGroupBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final Button dummyButton;
    public final Button secondButton;
    /**
     * latestReloadComponents is a ConstraintLayout Group, so setting its visibility shows or hides
     * all its referenced views together.
     */
    public final Group latestReloadComponents;
    public final Button reloadCounterButton;
    public final Button reloadMachineButton;
    public final Button reloadEvveNexButton;
    public final Button reloadPrepaidButton;
    public final Button reloadSaruboboBankButton;
    public final Button reloadSevenButton;

    public ButtonGroupBinding(Object _bindingComponent, View _root, ImageButton closeButton, Button dummyButton, Button secondButton, Group latestReloadComponents, Button reloadCounterButton, Button reloadMachineButton, Button reloadEvveNexButton, Button reloadPrepaidButton, Button reloadSaruboboBankButton, Button reloadSevenButton) {
        super(0, _root, _bindingComponent);
        this.closeButton = closeButton;
        this.dummyButton = dummyButton;
        this.secondButton = secondButton;
        this.latestReloadComponents = latestReloadComponents;
        this.reloadCounterButton = reloadCounterButton;
        this.reloadMachineButton = reloadMachineButton;
        this.reloadEvveNexButton = reloadEvveNexButton;
        this.reloadPrepaidButton = reloadPrepaidButton;
        this.reloadSaruboboBankButton = reloadSaruboboBankButton;
        this.reloadSevenButton = reloadSevenButton;
    }

    public static ButtonGroupBinding inflate(LayoutInflater inflater) {
        // The null parent and false leave the root unattached for the caller to attach.
        // DataBindingUtil returns the layout's binding class, which must extend
        // ButtonGroupBinding, or the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_reload_selection, null, false);
    }
}
