/*
 * Applies settings, sub-campaign and health care updates to the home fragment's binding, choosing
 * the branch by kind. The settings branch attaches click listeners to the footer row and the
 * secondary button, and sets the manual card's visibility from the app settings and the manuals
 * already loaded. The sub-campaign branch follows the same pattern as the campaign list: it hides
 * the spinner, then either hides the card or fills a fresh adapter. The health care branch
 * switches between the start card and the step count views. When health care is enabled and
 * loading, it re-registers the step and dialog-shown observers on the view lifecycle, then either
 * syncs steps or shows zero.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.databinding.ListScreenBinding;

import app.listeners.ClickDispatcher;
import app.listeners.SingleEventLiveData;

import app.model.AppSetting;
import app.model.OverallSetting;
import app.model.ServiceType;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.wallet.model.Campaign;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;
import jp.elrirel.wallet.service.GoogleFit;

import app.util.Logger2;

import com.xwray.groupie.GroupAdapter;

import kotlin.collections.CollectionsKt;

/**
 * Observer for the home screen; {@code kind} selects which data it reacts to:
 * 0 settings, 1 sub campaigns, otherwise whether health care is enabled.
 */
public final class HomeSectionObserver implements Observer {
    /**
     * Fixed branch selector: 0 picks settings and 1 picks sub-campaigns, while any other value
     * takes the health care branch.
     */
    public final int kind;
    /**
     * Provides the binding, view model, activity and Google Fit delegate that the branches use.
     */
    public final HomeFragment fragment;

    public HomeSectionObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Casts the value by kind to OverallSetting, a List of Campaign, or a Boolean, so the LiveData
     * an instance observes must carry that type.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                HomeFragment headerContainer = this.fragment;
                OverallSetting overallSetting = (OverallSetting) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", headerContainer);
                // A null setting changes nothing: neither listener is set and the manual card
                // keeps its visibility.
                if (overallSetting != null) {
                    ServiceType latestReloadType = overallSetting.getLatestReloadType();
                    ListScreenBinding createEditProductCard = headerContainer.binding;
                    if (createEditProductCard == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // The dispatcher is given 10 as its first argument and captures the reload
                    // type from this update, so each new setting replaces the footer row's
                    // listener.
                    createEditProductCard.footerRow.setOnClickListener(new ClickDispatcher(10, headerContainer, latestReloadType));
                    AppSetting appSetting = overallSetting.getAppSetting();
                    // Without app settings, this branch neither shows nor hides the manual card.
                    if (appSetting != null) {
                        if (appSetting.getVisibleManualAreaOnTop()) {
                            // The manual card is only shown once the manuals have been loaded
                            List manuals = (List) headerContainer.getMainViewModel().getManuals().getValue();
                            // Manuals are read once from the view model's current value rather
                            // than observed, so a load that finishes after this update is not
                            // picked up by this branch.
                            if (manuals != null) {
                                ListScreenBinding createDeleteProductCard = headerContainer.binding;
                                if (createDeleteProductCard != null) {
                                    View team1Select = createDeleteProductCard.detailCard;
                                    sg.i_2.d("binding.manualCardView", team1Select);
                                    team1Select.setVisibility(0);
                                }
                                else {
                                    sg.i_2.k("binding");
                                    throw null;
                                }
                            }
                        }
                        else {
                            // When the setting is off, the card is hidden whether or not any
                            // manuals exist.
                            ListScreenBinding createEditProductCard2 = headerContainer.binding;
                            if (createEditProductCard2 != null) {
                                View team1Select2 = createEditProductCard2.detailCard;
                                sg.i_2.d("binding.manualCardView", team1Select2);
                                team1Select2.setVisibility(8);
                            }
                            else {
                                sg.i_2.k("binding");
                                throw null;
                            }
                        }
                    }
                    ListScreenBinding createDeleteProductCard2 = headerContainer.binding;
                    if (createDeleteProductCard2 != null) {
                        // Set for every non-null setting after the manual card has been decided;
                        // the kind here is 0, while the balance branch of HomeDataObserver passes
                        // 1.
                        createDeleteProductCard2.secondaryButton.setOnClickListener(new BalanceClickListener(headerContainer, 0));
                    }
                    else {
                        sg.i_2.k("binding");
                        throw null;
                    }
                }
                // The break here and the returns in the other branches all end the method the same
                // way.
                break;
            }
            case 1: {
                HomeFragment headerContainer = this.fragment;
                List<Campaign> campaigns = (List<Campaign>) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", headerContainer);
                ListScreenBinding createEditProductCard = headerContainer.binding;
                if (createEditProductCard != null) {
                    View createProductSpinner = createEditProductCard.footerSpinner;
                    sg.i_2.d("binding.subCampaignCardProgressbar", createProductSpinner);
                    // The spinner hides before the emptiness check, so it disappears in both
                    // outcomes.
                    createProductSpinner.setVisibility(8);
                    // Null and empty lists both fall to the else branch, which logs a fixed
                    // message and hides the sub-campaign card.
                    if (!((campaigns == null) || campaigns.isEmpty())) {
                        // Each non-empty update attaches a new adapter, replacing the previous one
                        // on the list.
                        GroupAdapter adapter = new GroupAdapter<>();
                        ListScreenBinding createCard = headerContainer.binding;
                        if (createCard != null) {
                            createCard.footerList.setAdapter(adapter);
                            ListScreenBinding createDeleteProductCard = headerContainer.binding;
                            if (createDeleteProductCard != null) {
                                View passSelect = createDeleteProductCard.footerList;
                                sg.i_2.d("binding.subCampaignRecyclerView", passSelect);
                                passSelect.setVisibility(0);
                                // The list is presized from the campaign count through collectionSizeOrDefault
                                // with 10 as the second argument.
                                ArrayList headerWrapper = new ArrayList(CollectionsKt.collectionSizeOrDefault(campaigns, 10));
                                for (Campaign campaign : campaigns) {
                                    // One SubCampaignRow per campaign, in list order.
                                    headerWrapper.add(new HomeFragment.SubCampaignRow(headerContainer, campaign));
                                }
                                adapter.update(headerWrapper);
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
                        Logger2.log("サブキャンペーンが空です。");
                        ListScreenBinding createEditProductCard2 = headerContainer.binding;
                        if (createEditProductCard2 != null) {
                            View createProductCard = createEditProductCard2.footerCard;
                            sg.i_2.d("binding.subCampaignCardView", createProductCard);
                            createProductCard.setVisibility(8);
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
            default: {
                HomeFragment headerContainer = this.fragment;
                Boolean searchBox = (Boolean) value;
                int DEFAULT_FLAG = HomeFragment.DEFAULT_FLAG;
                sg.i_2.e("this$0", headerContainer);
                sg.i_2.d("it", searchBox);
                // True swaps the start card for the step views, and false does the reverse; a null
                // Boolean throws NullPointerException at booleanValue.
                if (searchBox.booleanValue()) {
                    ListScreenBinding createCard = headerContainer.binding;
                    if (createCard != null) {
                        View searchInput = createCard.footerBar;
                        sg.i_2.d("binding.healthCareProgressbar", searchInput);
                        // The progress bar hides in both outcomes, before any other view changes.
                        searchInput.setVisibility(8);
                        ListScreenBinding createEditProductCard = headerContainer.binding;
                        if (createEditProductCard != null) {
                            View statisticsLayout = createEditProductCard.summaryCard;
                            sg.i_2.d("binding.healthCareStartCardView", statisticsLayout);
                            statisticsLayout.setVisibility(8);
                            ListScreenBinding createProductCard = headerContainer.binding;
                            if (createProductCard != null) {
                                View visibilityToggleButton = createProductCard.secondaryLabel;
                                sg.i_2.d("binding.healthCareStepCountLabel", visibilityToggleButton);
                                visibilityToggleButton.setVisibility(0);
                                ListScreenBinding createNewPostCard = headerContainer.binding;
                                if (createNewPostCard != null) {
                                    View summaryArea = createNewPostCard.primaryLabel;
                                    sg.i_2.d("binding.healthCareStepCount", summaryArea);
                                    summaryArea.setVisibility(0);
                                    ListScreenBinding createDeleteProductCard = headerContainer.binding;
                                    if (createDeleteProductCard != null) {
                                        // The step count text is set to "0" before any step data
                                        // is requested.
                                        createDeleteProductCard.primaryLabel.setText("0");
                                        ListScreenBinding createEditProductCard2 = headerContainer.binding;
                                        if (createEditProductCard2 != null) {
                                            View actionButton = createEditProductCard2.actionButton;
                                            sg.i_2.d("binding.healthCareDashboardButton", actionButton);
                                            actionButton.setVisibility(0);
                                            ListScreenBinding createSearchWithReset = headerContainer.binding;
                                            if (createSearchWithReset != null) {
                                                // The dashboard button gets a ServiceClickListener
                                                // of kind 2 on every true update, whether or not
                                                // health care is loading.
                                                createSearchWithReset.actionButton.setOnClickListener(new ServiceClickListener(headerContainer, 2));
                                                // Observer registration and syncing happen only
                                                // while the fragment reports health care loading;
                                                // otherwise only the view changes above take effect.
                                                if (headerContainer.isHealthCareLoading()) {
                                                    // Observers from an earlier true update are
                                                    // replaced rather than added to.
                                                    SingleEventLiveData stepObserver = ((GoogleFit)headerContainer.googleFitDelegate.getValue()).getSteps();
                                                    MainActivity searchEffect = headerContainer.activity;
                                                    // A null activity ends in a throw before any
                                                    // observer is attached.
                                                    if (searchEffect != null) {
                                                        // Tied to the fragment view's lifecycle, so these
                                                        // observers go away with the view.
                                                        LifecycleOwner viewOwner = headerContainer.getViewLifecycleOwner();
                                                        stepObserver.removeObservers(viewOwner);
                                                        // Step updates go to a HomeObserver of kind 3.
                                                        stepObserver.observe(viewOwner, new HomeObserver(headerContainer, 3));
                                                        LiveData healthDataObserver = headerContainer.getMainViewModel().getDialogShown();
                                                        MainActivity activity = headerContainer.activity;
                                                        if (activity != null) {
                                                            healthDataObserver.removeObservers(viewOwner);
                                                            // Kind 4 has no case of its own in HomeDataObserver,
                                                            // so dialog-shown updates reach its default branch
                                                            // and set the badge's visibility from the Boolean.
                                                            healthDataObserver.observe(viewOwner, new HomeDataObserver(headerContainer, 4));
                                                            // Steps are only synced when Google Fit access is granted; otherwise zero is shown
                                                            GoogleFit healthDataManager = (GoogleFit)headerContainer.googleFitDelegate.getValue();
                                                            if (healthDataManager.hasGrantedScopes(headerContainer.requireContext())) {
                                                                healthDataManager.syncSteps(headerContainer.requireContext());
                                                            }
                                                            else {
                                                                headerContainer.showStepCount(0);
                                                            }
                                                        }
                                                        else {
                                                            sg.i_2.k("activity");
                                                            throw null;
                                                        }
                                                    }
                                                    else {
                                                        sg.i_2.k("activity");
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
                    else {
                        sg.i_2.k("binding");
                        throw null;
                    }
                }
                else {
                    ListScreenBinding createCard = headerContainer.binding;
                    if (createCard != null) {
                        View searchInput = createCard.footerBar;
                        sg.i_2.d("binding.healthCareProgressbar", searchInput);
                        // The progress bar hides here too, and then both step views are removed.
                        searchInput.setVisibility(8);
                        ListScreenBinding createEditProductCard = headerContainer.binding;
                        if (createEditProductCard != null) {
                            View statisticsLayout = createEditProductCard.secondaryLabel;
                            sg.i_2.d("binding.healthCareStepCountLabel", statisticsLayout);
                            statisticsLayout.setVisibility(8);
                            ListScreenBinding createProductCard = headerContainer.binding;
                            if (createProductCard != null) {
                                View visibilityToggleButton = createProductCard.primaryLabel;
                                sg.i_2.d("binding.healthCareStepCount", visibilityToggleButton);
                                visibilityToggleButton.setVisibility(8);
                                ListScreenBinding createNewPostCard = headerContainer.binding;
                                if (createNewPostCard != null) {
                                    View summaryArea = createNewPostCard.summaryCard;
                                    sg.i_2.d("binding.healthCareStartCardView", summaryArea);
                                    // The start card becomes visible and gets a
                                    // HealthReceiveClickListener of kind 0, attached again on
                                    // every false update.
                                    summaryArea.setVisibility(0);
                                    ListScreenBinding createDeleteProductCard = headerContainer.binding;
                                    if (createDeleteProductCard != null) {
                                        createDeleteProductCard.summaryCard.setOnClickListener(new HealthReceiveClickListener(headerContainer, 0));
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
                    else {
                        sg.i_2.k("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
