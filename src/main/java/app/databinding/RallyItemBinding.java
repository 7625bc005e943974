/*
 * Binds one rally row: name and date texts, a card and an image, plus a public rally field.
 * setRally is abstract, so a subclass decides how a Rally reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.Rally;

public abstract class RallyItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView dateText;
    public final CardView cardView;
    public final ImageView imageView;
    public Rally rally;

    public RallyItemBinding(final Object _bindingComponent, final View _root
        , final TextView nameText
        , final TextView dateText
        , final CardView cardView
        , final ImageView imageView
        ) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.dateText = dateText;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Setting the rally field alone runs no code; only an implementation of setRally can update
     * the views.
     */
    public abstract void setRally(Rally rally);
}
