/*
 * Holds the views of the rally detail screen and the Rally being shown, leaving setRally to
 * subclasses. Fifteen views arrive through the constructor. Six more are looked up by id on the
 * root after the superclass call, so they are found only if the inflated layout contains those
 * ids. The static inflate method builds the binding from fragment_rally_detail through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.Rally;

public abstract class RallyDetailBinding extends ViewDataBinding {
    /**
     * This class never writes mRally; setRally is abstract.
     */
    public Rally mRally;

    public RallyDetailBinding(Object _bindingComponent, View _root,
            TextView titleText, TextView valueOne, TextView valueTwo, TextView labelA,
            TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, TextView labelG, TextView labelH, View divider,
            TextView footerText, CardView card, ImageView iconImage) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.divider = divider;
        this.footerText = footerText;
        this.card = card;
        this.iconImage = iconImage;
        // findViewById returns null for an id not in the root's tree, so any of these six fields
        // may be null. stampCard, repetitionCountLabel and spaceView are typed as plain View and
        // need a cast for widget methods.
        this.stampCard = _root.findViewById(jp.elrirel.toyamakankou.R.id.stamp_card);
        this.description = _root.findViewById(jp.elrirel.toyamakankou.R.id.description);
        this.caution = _root.findViewById(jp.elrirel.toyamakankou.R.id.caution);
        this.repetitionCountLabel = _root.findViewById(jp.elrirel.toyamakankou.R.id.repetition_count_label);
        this.repetition = _root.findViewById(jp.elrirel.toyamakankou.R.id.repetition);
        this.spaceView = _root.findViewById(jp.elrirel.toyamakankou.R.id.space_view);
    }

    /** Views of fragment_rally_detail looked up by id, under the names the rally callbacks read. */
    public final View stampCard;
    public final TextView description;
    public final TextView caution;
    public final View repetitionCountLabel;
    public final TextView repetition;
    public final View spaceView;

    public static final int ROOT_INDEX = 0;
    public final TextView titleText;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;
    public final TextView labelH;
    public final View divider;
    public final TextView footerText;
    public final CardView card;
    public final ImageView iconImage;
    public abstract void setRally(Rally rally);

    public static RallyDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is cast to RallyDetailBinding on
        // return, and this throws ClassCastException if the layout's binding is another type. With
        // attachToRoot true the inflated view is added to root, as with LayoutInflater.inflate.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_detail, root, attachToRoot);
    }
}
