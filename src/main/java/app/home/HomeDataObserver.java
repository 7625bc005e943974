/*
 * Renders home screen LiveData updates onto the fragment's view binding, with one branch per kind:
 * the balance card, the campaign and public coupon lists, an error dialog and a badge's
 * visibility. Each branch reads the binding from the fragment again before every view access, and
 * a null binding ends in a throw, so updates must only arrive while the fragment's binding is set.
 * The list branches first hide their progress bar. They then either hide the whole card when the
 * data is null or empty, or attach a fresh GroupAdapter filled with row items. HomeSectionObserver
 * registers an instance with kind 4, which lands in the default branch here.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.click.ActionClickListener;
import app.databinding.ListScreenBinding;

import app.model.ApiErrorHandler;
import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.Point;
import app.model.ProductItem;
import app.model.ScheduledItem;
import app.model.Wallet;

import app.util.Logger2;

import com.xwray.groupie.GroupAdapter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.dialog.ErrorDialog;

import app.format.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Campaign;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;

/**
 * Observer for the home screen; {@code kind} selects which data it reacts to:
 * 0 balance, 1 campaigns, 2 public coupons, 3 errors, otherwise the health care badge.
 */
public final class HomeDataObserver implements Observer {
    /**
     * Chooses the branch in onChanged and is fixed at construction, so one instance only ever
     * handles one kind of data; 0 to 3 pick the named cases and every other value, such as the 4
     * used by HomeSectionObserver, falls to the badge branch.
     */
    public final int kind;
    /**
     * Fragment whose binding, context and view model every branch reads and writes; the binding is
     * fetched from it anew at each step rather than cached.
     */
    public final HomeFragment fragment;

    /**
     * No check is made on kind, so any int is accepted and unmatched values reach the default
     * branch.
     */
    public HomeDataObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Casts the value by kind, so the LiveData an instance observes must carry the matching type:
     * a Pair of Wallet and OverallSetting, a List of Campaign, a List of ProductItem.Sale, an
     * ApiErrorHandler, or a Boolean; any other type fails with ClassCastException at the cast.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Serves two purposes: it is passed to BalanceClickListener in the balance branch, and it
        // is the 'empty' result of the null-or-empty tests in the two list branches.
        int i = 1;
        // Equal to View.VISIBLE; the literal 8 used throughout is View.GONE.
        int visible = 0;
        switch (kind) {
            case 0: {
                HomeFragment heading = this.fragment;
                Pair pair2 = (Pair) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", heading);
                // A null pair leaves the balance card exactly as it was, loading bar included.
                if (pair2 != null) {
                    Wallet wallet = (Wallet) pair2.getFirst();
                    OverallSetting overallSetting = (OverallSetting) pair2.getSecond();
                    ListScreenBinding createCard = heading.binding;
                    if (createCard != null) {
                        View createSection = createCard.loadingBar;
                        sg.i_2.d("binding.balanceCardProgressbar", createSection);
                        // The loading bar goes away as soon as a pair arrives, whether the amount
                        // is then shown or hidden.
                        createSection.setVisibility(8);
                        AppSetting appSetting = overallSetting.getAppSetting();
                        // Missing app settings count as permission to show the balance.
                        if (appSetting == null ? true : appSetting.isShowBalanceTop()) {
                            List<ScheduledItem> subtitle = wallet.getBalances();
                            long balanceSum = 0L;
                            long endTime;
                            // Without a balance list the title total is zero, and the point list
                            // below stays null.
                            if (subtitle == null) {
                                endTime = 0L;
                            }
                            else {
                                endTime = 0L;
                                // Only items returned by AmountFormatter.applyLimits for this
                                // context are added; if those have held amounts 300 and 200,
                                // endTime becomes 500, which is then formatted and trimmed into
                                // the title text.
                                for (ScheduledItem scheduledItem : AmountFormatter.applyLimits(heading.requireContext(), subtitle)) {
                                    endTime += scheduledItem.getHeldAmount();
                                }
                            }
                            ListScreenBinding subHeading = heading.binding;
                            if (subHeading != null) {
                                subHeading.titleText.setText(StringsKt.trim((CharSequence) AmountFormatter.format(endTime)).toString());
                                ArrayList<Point> pointBalances2;
                                // The point filter walks the raw balance list, not the applyLimits
                                // result, so the point total can include items that were left out
                                // of the title total.
                                if (subtitle == null) {
                                    pointBalances2 = null;
                                }
                                else {
                                    pointBalances2 = new ArrayList<>();
                                    for (Object o : subtitle) {
                                        if (o instanceof Point) {
                                            pointBalances2.add((Point) o);
                                        }
                                    }
                                }
                                // A single point balance is shown as a sum; several only get the detail label
                                if ((pointBalances2 != null && pointBalances2.size() > 1 ? 1 : 0) == 0
                                        && !"jp.elrirel.toyamakankou".contains("itabashipay")) {
                                    // Zero or one point reaches this branch; with no points
                                    // balanceSum stays 0, so the point label still shows an amount
                                    // of zero.
                                    if (pointBalances2 != null) {
                                        for (Point point : pointBalances2) {
                                            // For a single point whose getEndTime is 1200,
                                            // balanceSum becomes 1200 and the hint shows the point
                                            // label formatted with that trimmed amount.
                                            balanceSum += point.getEndTime();
                                        }
                                    }
                                    ListScreenBinding disable_button_group = heading.binding;
                                    if (disable_button_group != null) {
                                        String fulfillment_type = StringsKt.trim((CharSequence) AmountFormatter.format(balanceSum)).toString();
                                        String fulfillment_type3 = heading.requireContext().getString(R.string.home_balance_point_label, fulfillment_type);
                                        disable_button_group.hintText.setText(fulfillment_type3);
                                    }
                                    else {
                                        sg.i_2.k("binding");
                                        throw null;
                                    }
                                }
                                else {
                                    ListScreenBinding disable_button_group = heading.binding;
                                    if (disable_button_group != null) {
                                        // Two or more points get the generic detail label with no
                                        // amount in it.
                                        String fulfillment_type2 = heading.requireContext().getString(R.string.home_balance_detail_label);
                                        disable_button_group.hintText.setText(fulfillment_type2);
                                    }
                                    else {
                                        sg.i_2.k("binding");
                                        throw null;
                                    }
                                }
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                        else {
                            ListScreenBinding binding = heading.binding;
                            if (binding != null) {
                                // With the balance hidden, the title shows the hide-amount label
                                // in place of a total.
                                binding.titleText.setText(heading.getString(R.string.home_balance_hide_amount_label));
                                ListScreenBinding subHeading = heading.binding;
                                if (subHeading != null) {
                                    CharSequence createList = subHeading.hintText.getText();
                                    String fulfillment_type2 = heading.requireContext().getString(R.string.home_balance_detail_label);
                                    // A hint that already reads the detail label is kept while the
                                    // amount is hidden; any other hint text is replaced with the
                                    // hide-amount label.
                                    if (!sg.i_2.a(createList, fulfillment_type2)) {
                                        ListScreenBinding fulfillmentOptions = heading.binding;
                                        if (fulfillmentOptions != null) {
                                            String searchToggleLabel2 = heading.getString(R.string.home_balance_hide_amount_label);
                                            fulfillmentOptions.hintText.setText(searchToggleLabel2);
                                        }
                                        else {
                                            sg.i_2.k("binding");
                                            throw null;
                                        }
                                    }
                                }
                                else {
                                    sg.i_2.k("binding");
                                    throw null;
                                }
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                        ListScreenBinding bindEditToggleButton = heading.binding;
                        if (bindEditToggleButton != null) {
                            // This runs whether the amount was shown or hidden, so the listeners
                            // are reattached on every non-null update; i is 1 here.
                            bindEditToggleButton.footerIcon.setOnClickListener(new BalanceClickListener(heading, i));
                            ListScreenBinding bindSearchFunction = heading.binding;
                            if (bindSearchFunction != null) {
                                // The listener captures the wallet from this update, so later
                                // clicks act on the most recently emitted wallet.
                                bindSearchFunction.rootLayout.setOnClickListener(new ActionClickListener(7, heading, wallet));
                                ListScreenBinding sortingFunctionality = heading.binding;
                                if (sortingFunctionality != null) {
                                    Group booleanOptionRemoveVisibility = sortingFunctionality.contentGroup;
                                    sg.i_2.d("binding.balanceCardViewComponents", booleanOptionRemoveVisibility);
                                    // The card's content group is made visible only after its
                                    // texts and listeners are in place.
                                    booleanOptionRemoveVisibility.setVisibility(visible);
                                }
                                else {
                                    sg.i_2.k("binding");
                                    throw null;
                                }
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                        else {
                            sg.i_2.k("binding");
                            throw null;
                        }
                    }
                    else {
                        sg.i_2.k("binding");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                HomeFragment subHeading = this.fragment;
                List<Campaign> campaigns = (List<Campaign>) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", subHeading);
                ListScreenBinding createCard = subHeading.binding;
                if (createCard != null) {
                    View createSubCard = createCard.refreshBar;
                    sg.i_2.d("binding.campaignCardProgressbar", createSubCard);
                    // The progress bar is hidden on every update, including a null one.
                    createSubCard.setVisibility(8);
                    // A null or empty list yields i (1) and takes the hide branch, which logs a
                    // fixed message and hides the whole campaign card.
                    if ((campaigns != null && !campaigns.isEmpty() ? 0 : i) != 0) {
                        Logger2.log("\u30ad\u30e3\u30f3\u30da\u30fc\u30f3\u304c\u7a7a\u3067\u3059\u3002");
                        ListScreenBinding createList2 = subHeading.binding;
                        if (createList2 != null) {
                            View createList3 = createList2.topCard;
                            sg.i_2.d("binding.campaignCardView", createList3);
                            createList3.setVisibility(8);
                        }
                        else {
                            sg.i_2.k("binding");
                            throw null;
                        }
                    }
                    else {
                        // A new adapter is attached on every non-empty update, so rows from
                        // earlier updates are dropped along with the old adapter instead of being
                        // updated in place.
                        GroupAdapter adapter = new GroupAdapter<>();
                        ListScreenBinding createCard2 = subHeading.binding;
                        if (createCard2 != null) {
                            createCard2.itemList.setAdapter(adapter);
                            ListScreenBinding createSection2 = subHeading.binding;
                            if (createSection2 != null) {
                                View noReservationsPlaceholder = createSection2.itemList;
                                sg.i_2.d("binding.campaignRecyclerView", noReservationsPlaceholder);
                                noReservationsPlaceholder.setVisibility(0);
                                // The list is presized from the campaign count through collectionSizeOrDefault
                                // with 10 as the second argument.
                                ArrayList footerView = new ArrayList(CollectionsKt.collectionSizeOrDefault(campaigns, 10));
                                for (Campaign campaign : campaigns) {
                                    // Each campaign becomes one CampaignRow bound to the fragment,
                                    // in list order.
                                    footerView.add(new HomeFragment.CampaignRow(subHeading, campaign));
                                }
                                adapter.update(footerView);
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                        else {
                            sg.i_2.k("binding");
                            throw null;
                        }
                    }
                }
                else {
                    sg.i_2.k("binding");
                    throw null;
                }
                return;
            }
            case 2: {
                HomeFragment heading = this.fragment;
                List<ProductItem.Sale> fulfillmentFilters = (List<ProductItem.Sale>) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", heading);
                ListScreenBinding subHeading = heading.binding;
                if (subHeading != null) {
                    View createSubCard = subHeading.hintBar;
                    sg.i_2.d("binding.publicCouponCardProgressbar", createSubCard);
                    // As with campaigns, the progress bar hides before the emptiness check, so it
                    // disappears in both outcomes.
                    createSubCard.setVisibility(8);
                    if ((fulfillmentFilters != null && !fulfillmentFilters.isEmpty() ? 0 : i) != 0) {
                        Logger2.log("\u30af\u30fc\u30dd\u30f3\u304c\u7a7a\u3067\u3059\u3002");
                        ListScreenBinding createList2 = heading.binding;
                        if (createList2 != null) {
                            View createList3 = createList2.cardThird;
                            sg.i_2.d("binding.publicCouponCardView", createList3);
                            createList3.setVisibility(8);
                        }
                        else {
                            sg.i_2.k("binding");
                            throw null;
                        }
                    }
                    else {
                        // At most five coupons are listed here; the rest are behind the "more" button
                        if (fulfillmentFilters.size() > 5) {
                            // With 8 coupons, the more button is made visible with a
                            // ServiceClickListener of kind 0 and the list is cut to the first 5;
                            // with 5 or fewer, this branch leaves the button as it is and uses the
                            // full list.
                            ListScreenBinding subHeading2 = heading.binding;
                            if (subHeading2 != null) {
                                View publicCouponRecyclerViewAdapter = subHeading2.thirdButton;
                                sg.i_2.d("", publicCouponRecyclerViewAdapter);
                                publicCouponRecyclerViewAdapter.setVisibility(0);
                                publicCouponRecyclerViewAdapter.setOnClickListener(new ServiceClickListener(heading, 0));
                                // Only the local reference is narrowed; subList does not change
                                // the emitted list.
                                fulfillmentFilters = fulfillmentFilters.subList(0, 5);
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                        // A fresh adapter is attached on each non-empty update, as in the campaign
                        // branch.
                        GroupAdapter editAction2 = new GroupAdapter<>();
                        ListScreenBinding editAction = heading.binding;
                        if (editAction != null) {
                            editAction.thirdList.setAdapter(editAction2);
                            ListScreenBinding createList = heading.binding;
                            if (createList != null) {
                                View publicCouponRecyclerViewAdapter2 = createList.thirdList;
                                sg.i_2.d("binding.publicCouponRecyclerView", publicCouponRecyclerViewAdapter2);
                                publicCouponRecyclerViewAdapter2.setVisibility(0);
                                ArrayList publicCouponHeading = new ArrayList(CollectionsKt.collectionSizeOrDefault(fulfillmentFilters, 10));
                                for (ProductItem.Sale sale : fulfillmentFilters) {
                                    // One PublicCouponRow per remaining coupon, so this list never
                                    // holds more than five rows.
                                    publicCouponHeading.add(new HomeFragment.PublicCouponRow(heading, sale));
                                }
                                editAction2.update(publicCouponHeading);
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                        else {
                            sg.i_2.k("binding");
                            throw null;
                        }
                    }
                }
                else {
                    sg.i_2.k("binding");
                    throw null;
                }
                return;
            }
            case 3: {
                HomeFragment heading = this.fragment;
                ApiErrorHandler couponSpinner = (ApiErrorHandler) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", heading);
                // Only a non-null handler opens a dialog, and that handler supplies the message
                // shown.
                if (couponSpinner != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    ErrorDialog.ErrorDialogBuilder promptToggleLabel = new ErrorDialog.ErrorDialogBuilder(heading.requireContext());
                    promptToggleLabel.setErrorMessage(couponSpinner);
                    promptToggleLabel.show();
                    // The error has been shown, so it is cleared
                    heading.getMainViewModel().getMutableError().setValue(null);
                }
                return;
            }
            default: {
                HomeFragment heading = this.fragment;
                Boolean searchBox = (Boolean) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", heading);
                ListScreenBinding createCard = heading.binding;
                if (createCard != null) {
                    View healthCareNewAchievementBadge = createCard.divider;
                    sg.i_2.d("binding.healthCareNewAchievementBadge", healthCareNewAchievementBadge);
                    sg.i_2.d("it", searchBox);
                    // True shows the badge (the binding's divider view) and false hides it with 8;
                    // a null Boolean throws NullPointerException at booleanValue.
                    healthCareNewAchievementBadge.setVisibility(!searchBox.booleanValue() ? 8 : visible);
                }
                else {
                    sg.i_2.k("binding");
                    throw null;
                }
                return;
            }
        }
    }
}
