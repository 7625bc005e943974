/*
 * Exposes the views of a card row built for a Ticket.HoldSummary: icon, title, subtitle, amount
 * and date labels and an arrow icon inside a CardView. Only references are held here; subclasses
 * implement setViewModel to put a summary into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Ticket;

public abstract class AbstractCardListBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass assigns it; the base class itself never writes it.
     */
    public Ticket.HoldSummary viewModel;

    public final TextView amountLabel;

    public final ImageView arrowIcon;

    public final CardView card;

    public final TextView dateLabel;

    public final ImageView icon;

    public final TextView subtitleLabel;

    public final TextView titleLabel;

    public AbstractCardListBinding(Object bindingComponent, View rootView, ImageView icon, TextView titleLabel, TextView subtitleLabel, TextView amountLabel, ImageView arrowIcon, CardView card, TextView dateLabel) {
        super(0, rootView, bindingComponent);
        this.icon = icon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.amountLabel = amountLabel;
        this.arrowIcon = arrowIcon;
        this.card = card;
        this.dateLabel = dateLabel;
    }

    public abstract void setViewModel(Ticket.HoldSummary viewModel);
}
