/*
 * Base for a member card layout. It keeps an image, three texts and the card, plus a
 * Ticket.SaleSummary in member, and leaves setMember to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Ticket;

public abstract class MemberCardBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView nameText;
    public final TextView numberText;
    public final TextView pointsText;
    public final CardView cardView;

    public Ticket.SaleSummary member;


    /**
     * Here the View comes first and the binding object last. The three TextView arguments fill
     * nameText, numberText and pointsText in order.
     */
    public MemberCardBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, CardView cardView, Object obj) {
        super(0, view, obj);
        this.nameText = textView;
        this.numberText = textView2;
        this.pointsText = textView3;
        this.imageView = imageView;
        this.cardView = cardView;

    }

    public abstract void setMember(Ticket.SaleSummary sale);
}
