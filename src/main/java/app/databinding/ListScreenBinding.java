/*
 * Holds the 35 views of a list screen (progress bars, cards, recycler views, rows, buttons and
 * labels) as final fields. The constructor stores them one to one, in the same order as its
 * parameters. The class has no variables, setters or binding logic: a subclass supplies the views,
 * and callers read them through the fields. Every field is final and assigned only here, so each
 * must be passed at construction, and a null argument stays null for the object's life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * The parameter list and the field list follow the same order. When adding a view, add the
     * parameter, the assignment and the field together, since a final field left unassigned stops
     * compilation.
     */
    public ListScreenBinding(Object _bindingComponent, View _root,
            TextView titleText, ConstraintLayout rootLayout, ProgressBar loadingBar,
            Group contentGroup, ProgressBar refreshBar, CardView topCard, RecyclerView itemList,
            CardView bottomCard, Button actionButton, View divider,
            ProgressBar footerBar, CardView summaryCard, ImageView iconImage, TextView primaryLabel, TextView secondaryLabel,
            ProgressBar detailBar, CardView detailCard, Button secondaryButton,
            RecyclerView secondList, LinearLayout actionRow, CardView cardFirst, CardView cardSecond,
            TextView hintText, ProgressBar hintBar, CardView cardThird, Button thirdButton, RecyclerView thirdList,
            LinearLayout rowFirst, LinearLayout rowSecond, ImageView footerIcon, LinearLayout footerRow,
            ProgressBar footerSpinner, CardView footerCard, RecyclerView footerList, LinearLayout footerContainer) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.contentGroup = contentGroup;
        this.refreshBar = refreshBar;
        this.topCard = topCard;
        this.itemList = itemList;
        this.bottomCard = bottomCard;
        this.actionButton = actionButton;
        this.divider = divider;
        this.footerBar = footerBar;
        this.summaryCard = summaryCard;
        this.iconImage = iconImage;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.detailBar = detailBar;
        this.detailCard = detailCard;
        this.secondaryButton = secondaryButton;
        this.secondList = secondList;
        this.actionRow = actionRow;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.hintText = hintText;
        this.hintBar = hintBar;
        this.cardThird = cardThird;
        this.thirdButton = thirdButton;
        this.thirdList = thirdList;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.footerIcon = footerIcon;
        this.footerRow = footerRow;
        this.footerSpinner = footerSpinner;
        this.footerCard = footerCard;
        this.footerList = footerList;
        this.footerContainer = footerContainer;
    }

    public static final int ROOT_INDEX = 0;
    /**
     * By type the fields are six ProgressBars, eight CardViews, five LinearLayouts, four
     * RecyclerViews, four TextViews, three Buttons, two ImageViews, and one each of
     * ConstraintLayout, Group and plain View.
     */
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final ProgressBar loadingBar;
    /**
     * contentGroup is a ConstraintLayout Group, so setting its visibility changes that of every
     * view it references at once.
     */
    public final Group contentGroup;
    public final ProgressBar refreshBar;
    public final CardView topCard;
    public final RecyclerView itemList;
    public final CardView bottomCard;
    public final Button actionButton;
    /**
     * divider is typed only as View, so callers need a cast for any widget-specific method.
     */
    public final View divider;
    public final ProgressBar footerBar;
    public final CardView summaryCard;
    public final ImageView iconImage;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final ProgressBar detailBar;
    public final CardView detailCard;
    public final Button secondaryButton;
    public final RecyclerView secondList;
    public final LinearLayout actionRow;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final TextView hintText;
    public final ProgressBar hintBar;
    public final CardView cardThird;
    public final Button thirdButton;
    public final RecyclerView thirdList;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final ImageView footerIcon;
    public final LinearLayout footerRow;
    public final ProgressBar footerSpinner;
    public final CardView footerCard;
    public final RecyclerView footerList;
    public final LinearLayout footerContainer;
}
