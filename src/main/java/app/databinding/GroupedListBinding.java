/*
 * Abstract binding for a list screen with twelve view references, among them a RecyclerView, two
 * buttons, a material switch and a ConstraintLayout Group, plus a Ticket.Sale item slot. It
 * declares zero local observable fields, and concrete subclasses receive the sale through
 * setViewModel. The constructor only stores the views; it does no binding work itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Ticket;

public abstract class GroupedListBinding extends ViewDataBinding {

    /**
     * Assigned zero in the static block, matching the zero local-field count passed to the
     * superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final android.widget.TextView label;
    public final android.widget.Button actionButton;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.Button secondButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView countView;
    public final android.widget.ImageView icon;
    public final android.widget.TextView detailView;
    public final android.widget.TextView noteView;
    public final com.google.android.material.switchmaterial.SwitchMaterial toggle;
    /**
     * A ConstraintLayout Group, whose visibility setting applies to all of its referenced views
     * together.
     */
    public final androidx.constraintlayout.widget.Group group;
    /**
     * Holds the bound sale; the abstract setter below takes the same Ticket.Sale type.
     */
    public Ticket.Sale mItem;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public GroupedListBinding(Object _bindingComponent, View _root
        , android.widget.TextView label
        , android.widget.Button actionButton
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.Button secondButton
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView countView
        , android.widget.ImageView icon
        , android.widget.TextView detailView
        , android.widget.TextView noteView
        , com.google.android.material.switchmaterial.SwitchMaterial toggle
        , androidx.constraintlayout.widget.Group group
    ) {
        super(0, _root, _bindingComponent);
        this.label = label;
        this.actionButton = actionButton;
        this.list = list;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.icon = icon;
        this.detailView = detailView;
        this.noteView = noteView;
        this.toggle = toggle;
        this.group = group;
    }

    /**
     * Concrete subclasses implement this to accept the sale this layout displays.
     */
    public abstract void setViewModel(Ticket.Sale ViewModel);
}
