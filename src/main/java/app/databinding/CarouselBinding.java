/*
 * Abstract holder for the twelve views of the merchant search top layout, kept as public final
 * fields. Four more fields point to some of the same view objects under other names. The static
 * inflate() asks DataBindingUtil to inflate that layout and returns the result typed as this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.ChipGroup;
import com.rd.PageIndicatorView;

public abstract class CarouselBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final HorizontalScrollView chipScroll;

    @NonNull
    public final CardView footerCard;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView titleText;
    /** The search card (footerCard) under the name the search top callbacks read. */
    public final CardView searchCard;
    /** The tag chip scroller (chipScroll) under the name the search top callbacks read. */
    public final HorizontalScrollView tagListView;

    /** The new merchants card and its empty hint (headerCard, titleText) under the layout's names. */
    public final CardView newMerchantCard;

    public final TextView noNewMerchantHint;


    /**
     * The parameter order differs from the field declaration order, so callers must pass the views
     * in the order listed here, not in the order the fields appear above.
     */
    public CarouselBinding(Object _bindingComponent, View _root
        , NestedScrollView scrollView
        , CardView headerCard
        , RecyclerView itemList
        , TextView titleText
        , Button firstButton
        , Button secondButton
        , Button thirdButton
        , CardView footerCard
        , PageIndicatorView pageIndicator
        , ViewPager pager
        , ChipGroup chipGroup
        , HorizontalScrollView chipScroll
    
        ) {
        super(_bindingComponent, _root, 0);
        this.scrollView = scrollView;
        this.headerCard = headerCard;
        this.itemList = itemList;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.footerCard = footerCard;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
        // Each alias is assigned from the same parameter as its source field: searchCard is
        // footerCard, tagListView is chipScroll, newMerchantCard is headerCard and
        // noNewMerchantHint is titleText. Because all of them are final, a pair can never point to
        // different views.
        this.searchCard = footerCard;
        this.tagListView = chipScroll;
        this.newMerchantCard = headerCard;
        this.noNewMerchantHint = titleText;
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated view is added to root.
     * Otherwise root, if given, only supplies layout parameters.
     */
    public static CarouselBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_search_top, root, attachToRoot);
    }
}
