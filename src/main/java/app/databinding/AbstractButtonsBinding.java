/*
 * Exposes the views of a list screen with three buttons, a toolbar, a divider, a container, a
 * RecyclerView and an empty-state label. The constructor also stores container, emptyLabel, list
 * and root in the refund history fields, so each pair names one view, and
 * getFilterLayoutBottomBoarder returns the divider.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractButtonsBinding extends ViewDataBinding {
    public final Button button1;

    public final Button button2;

    public final Button button3;

    public final FrameLayout container;

    public final View divider;

    public final TextView emptyLabel;

    public final RecyclerView list;

    public final ConstraintLayout root;

    public final Toolbar toolbar;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order:
     * button1, button2, root, divider, container, list, emptyLabel, toolbar, button3.
     */
    public AbstractButtonsBinding(Object bindingComponent, View rootView, Button button1, Button button2, ConstraintLayout root, View divider, FrameLayout container, RecyclerView list, TextView emptyLabel, Toolbar toolbar, Button button3) {
        super(0, rootView, bindingComponent);
        this.button1 = button1;
        this.button2 = button2;
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.list = list;
        this.emptyLabel = emptyLabel;
        this.toolbar = toolbar;
        this.button3 = button3;
        // These final fields are declared below the constructor, but each must still be assigned
        // exactly once here.
        this.progressbarArea = container;
        this.refundHistoryNothing = emptyLabel;
        this.refundHistoryList = list;
        this.filterLayout = root;
    }

    /** The same views under the ids of activity_refund_history, as the refund callbacks read them. */
    public final FrameLayout progressbarArea;
    public final TextView refundHistoryNothing;
    public final RecyclerView refundHistoryList;
    public final ConstraintLayout filterLayout;

    /** The line under the filter area (filter_layout_bottom_boarder). */
    public View getFilterLayoutBottomBoarder() {
        return divider;
    }
}
