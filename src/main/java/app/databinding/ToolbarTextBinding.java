/*
 * Abstract data-binding holder for one layout that keeps final references to seven text views, one
 * plain view and a toolbar. A concrete subclass passes in the views it has already inflated, and
 * the constructor only stores them. Callers then read each view straight from its public field
 * instead of looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the about screen (activity_app_about): its menu rows and toolbar.
 */
public abstract class ToolbarTextBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView statusText;
    public final TextView codeText;
    public final TextView appAboutSettlementArea;
    public final TextView pointText;
    public final TextView dateText;
    public final TextView noteText;
    /**
     * border6 is typed as a plain View, so only View methods such as visibility are available on
     * it without a cast.
     */
    public final View border6;
    public final Toolbar toolbar;

    public ToolbarTextBinding(Object _bindingComponent, View _root, TextView nameText, TextView statusText, TextView codeText, TextView appAboutSettlementArea, TextView pointText, TextView dateText, TextView noteText, View border6, Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.nameText = nameText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.appAboutSettlementArea = appAboutSettlementArea;
        this.pointText = pointText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.border6 = border6;
        this.toolbar = toolbar;
    }
}
