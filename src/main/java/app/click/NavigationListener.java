/*
 * Watches MainActivity's navigation changes and keeps a flag on the shared MerchantSearchViewModel
 * recording that the result destination was shown.
 */
package app.click;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.merchant.search.SearchType;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Resets the merchant search state once the user leaves the search result screen.
    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        sg.i_2.e("this$0", mainActivity);
        sg.i_2.e("$noName_0", navController);
        sg.i_2.e("destination", destination);
        // Entering the result screen only sets the flag; existing results and conditions are kept.
        if (destination.getId() == R.id.merchantSearchResultFragment) {
            mainActivity.getMerchantSearchViewModel().isSearchResultShown = true;
        } else if (mainActivity.getMerchantSearchViewModel().isSearchResultShown) {
            MerchantSearchViewModel merchantSearchViewModel = mainActivity.getMerchantSearchViewModel();
            merchantSearchViewModel.isSearchResultShown = false;
            merchantSearchViewModel.searchType = SearchType.NONE;
            // Setting the LiveData values to null tells observers that the previous results and
            // conditions are gone.
            merchantSearchViewModel.searchResults.setValue(null);
            merchantSearchViewModel.searchConditions.setValue(null);
            merchantSearchViewModel.searchQuery = null;
        }
    }
}
