/*
 * Abstract binding for a campaign item row: a button, two images, six labels and a card, plus the
 * Ticket.HoldSummary they show, which a subclass sets through setCampaignItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Ticket;

public abstract class CampaignItemBinding extends ViewDataBinding {
    public final Button button;
    public Ticket.HoldSummary campaignItem;
    public final ImageView icon;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final ImageView icon2;
    public final CardView card;

    /**
     * Argument order differs from field order. After the button and first image come five labels,
     * then the second image, the card, and last the sixth label, so callers must pass views in
     * exactly this sequence.
     */
    public CampaignItemBinding(Object obj, View view, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView2, CardView cardView, TextView textView6) {
        super(0, view, obj);
        this.button = button;
        this.icon = imageView;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.icon2 = imageView2;
        this.card = cardView;
        this.label6 = textView6;
    }

    public abstract void setCampaignItem(Ticket.HoldSummary holdSummary);
}
