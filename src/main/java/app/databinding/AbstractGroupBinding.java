/*
 * Exposes the views of a card row for a StampSpot: the card, a constraint Group, an icon, and
 * title and value labels. Subclasses implement setViewModel to fill them from a spot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.model.StampSpot;

public abstract class AbstractGroupBinding extends ViewDataBinding {
    public StampSpot viewModel;

    public final CardView card;

    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once.
     */
    public final Group group;

    public final ImageView icon;

    public final TextView titleLabel;

    public final TextView valueLabel;

    public AbstractGroupBinding(Object bindingComponent, View rootView, Group group, TextView titleLabel, CardView card, TextView valueLabel, ImageView icon) {
        super(0, rootView, bindingComponent);
        this.group = group;
        this.titleLabel = titleLabel;
        this.card = card;
        this.valueLabel = valueLabel;
        this.icon = icon;
    }

    public abstract void setViewModel(StampSpot viewModel);
}
