/*
 * Resets parts of RallyActivity's view-model state to null when navigation reaches one of three
 * rally destinations. Any other destination leaves the state untouched.
 */
package app.rally;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel;

public final class RallyNavDestinationListener implements NavController.OnDestinationChangedListener {
    public final RallyActivity activity;

    public RallyNavDestinationListener(RallyActivity rallyActivity) {
        this.activity = rallyActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        RallyActivity rallyActivity = this.activity;
        int requestCode = RallyActivity.REQUEST_CODE;

        switch (destination.getId()) {
            // Entering the detail screen clears the stamps and stamp items, but the selected rally
            // stays as it is.
            case R.id.rallyDetailFragment:
                RallyViewModel viewModel = rallyActivity.getViewModel();
                viewModel.getStamps().setValue(null);
                viewModel.getStampItems().setValue(null);

                break;

            // Entering the stamp pager clears only the single rally stamp.
            case R.id.rallyStampViewPagerFragment:
                rallyActivity.getViewModel().getRallyStamp().setValue(null);
                break;

            // Returning to the rally pager clears the selected rally and the stamps, then shows
            // the rally list and hides the stamp map.
            case R.id.rallyViewPagerFragment:
                RallyViewModel pagerViewModel = rallyActivity.getViewModel();
                pagerViewModel.getSelectedRally().setValue(null);
                pagerViewModel.getStamps().setValue(null);

                rallyActivity.showRallyList();
                rallyActivity.hideStampMap();
                break;
        }
    }
}
