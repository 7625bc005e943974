/*
 * Holds the views of a merchant detail top screen for a data-binding subclass: a thumbnail pager
 * with an indicator, many texts, a favorite checkbox, a club rewards card and a social link list.
 * Three views are published twice: favoriteSwitch, description and homepageLink are the same
 * objects as checkBox, countText and bottomText. The merchant reaches the subclass through
 * setPageItem, and inflate builds the layout's binding through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import app.model.Merchant2;

/**
 * Base binding for the merchant detail top (fragment_merchant_detail_top); pageItem is the merchant shown.
 */
public abstract class PagerListBinding extends ViewDataBinding {
    public final TextView footerText;
    public final CheckBox checkBox;
    public final TextView noteText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView clubMemberIcon;
    public final TextView valueText;
    public final TextView clubRewardsAttention;
    public final CardView clubRewardsCard;
    public final TextView labelText;
    public final PageIndicatorView indicator;
    public final TextView titleText;
    public final RecyclerView snsRecyclerView;
    public final TextView emptyText;
    public final ViewPager thumbnailViewPager;
    public final TextView bottomText;
    /** The favorite switch (checkBox) under the name the merchant detail callbacks read. */
    public final CheckBox favoriteSwitch;
    /** The description (countText) under the name the merchant detail callbacks read. */
    public final TextView description;
    /** The homepage link (bottomText) under the name the merchant detail callbacks read. */
    public final TextView homepageLink;
    /** The merchant's tag list; set by the layout's binding class. */
    public RecyclerView tagList;
    /**
     * tagList and pageItem are the only non-final fields, and the constructor sets neither. Both
     * read null until something assigns them.
     */
    public Merchant2 pageItem;

    /**
     * Takes sixteen views by position, eleven of them TextViews. A swapped pair of text arguments
     * still compiles, so the argument order must follow the parameter list exactly.
     */
    public PagerListBinding(Object _bindingComponent, View _root, TextView footerText, CheckBox checkBox, TextView noteText, TextView subtitleText, TextView countText, TextView clubMemberIcon, TextView valueText, TextView clubRewardsAttention, CardView clubRewardsCard, TextView labelText, PageIndicatorView indicator, TextView titleText, RecyclerView snsRecyclerView, TextView emptyText, ViewPager thumbnailViewPager, TextView bottomText) {
        super(0, _root, _bindingComponent);
        this.footerText = footerText;
        this.checkBox = checkBox;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.clubMemberIcon = clubMemberIcon;
        this.valueText = valueText;
        this.clubRewardsAttention = clubRewardsAttention;
        this.clubRewardsCard = clubRewardsCard;
        this.labelText = labelText;
        this.indicator = indicator;
        this.titleText = titleText;
        this.snsRecyclerView = snsRecyclerView;
        this.emptyText = emptyText;
        this.thumbnailViewPager = thumbnailViewPager;
        this.bottomText = bottomText;
        // The aliases are filled from the same parameters as checkBox, countText and bottomText,
        // so each pair always holds one object.
        this.favoriteSwitch = checkBox;
        this.description = countText;
        this.homepageLink = bottomText;
    }

    /**
     * Abstract: the concrete binding decides how the merchant is stored and which views show it.
     */
    public abstract void setPageItem(Merchant2 pageItem);

    /**
     * Builds the binding for fragment_merchant_detail_top with the given parent and attach choice.
     * The class DataBindingUtil registers for that layout must extend this type.
     */
    public static PagerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_top, root, attachToRoot);
    }
}
