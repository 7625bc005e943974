/*
 * Holds the views of one rally spot row for a data-binding subclass: a card with the spot's
 * sequence number, merchant name and address. The four views are set once by the constructor, and
 * there are no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one rally spot row (sequence number, merchant name, address).
 */
public abstract class SpotBinding extends ViewDataBinding {
    public final TextView address;
    public final TextView merchantName;
    public final CardView cardView;
    public final TextView spotSeq;

    public SpotBinding(Object _bindingComponent, View _root, TextView address, TextView merchantName, CardView cardView, TextView spotSeq) {
        super(0, _root, _bindingComponent);
        this.address = address;
        this.merchantName = merchantName;
        this.cardView = cardView;
        this.spotSeq = spotSeq;
    }
}
