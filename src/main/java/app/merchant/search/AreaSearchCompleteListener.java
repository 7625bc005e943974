/*
 * Handles a finished location task for one of two merchant search screens, chosen by the branch
 * value fixed at construction. For the area search, a successful non-null result is read as a
 * Location and turned into a GeoPoint that starts a nearby-area load on the view model; for the
 * result screen, a failed or empty result shows a snackbar.
 */
package app.merchant.search;

import android.location.Location;

import androidx.fragment.app.Fragment;

import app.model.GeoPoint;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AreaSearchCompleteListener implements OnCompleteListener {

    /**
     * Must match the fragment's real type: 0 expects a MerchantAreaSearchFragment, anything else a
     * MerchantSearchResultFragment, or the cast in onComplete throws ClassCastException.
     */
    public final int branch;

    public final Fragment fragment;

    public AreaSearchCompleteListener(int branch, Fragment fragment) {
        this.branch = branch;
        this.fragment = fragment;
    }

    // Branch 0 serves the area search, any other branch the search result screen.
    @Override
    public final void onComplete(final Task task) {
        switch (branch) {
            case 0:
                {
                    final MerchantAreaSearchFragment fragment = (MerchantAreaSearchFragment) this.fragment;
                    if (task.isSuccessful() && task.getResult() != null) {
                        final MerchantSearchViewModel searchViewModel = fragment.getSearchViewModel();
                        // The two integer radius resources are widened to double before being
                        // handed to loadNearbyAreas.
                        final double fromMyLocationRadius = fragment.requireContext().getResources().getInteger(R.integer.from_my_location_radius);
                        final double areaLocationRadius = fragment.requireContext().getResources().getInteger(R.integer.area_location_radius);
                        // The result is cast to Location, so the task must produce a Location.
                        final Object m = task.getResult();
                        final double latitude = ((Location) m).getLatitude();
                        final Object m2 = task.getResult();
                        final double longitude = ((Location) m2).getLongitude();
                        // The default nearby radius in meters becomes the GeoPoint's float radius.
                        final float radius = fragment.requireContext().getResources().getInteger(R.integer.default_radius_nearby_meter);
                        final GeoPoint point = new GeoPoint(latitude, longitude, radius);
                        searchViewModel.loadNearbyAreas(fromMyLocationRadius, areaLocationRadius, point);
                    }
                    // In this branch a failed task or null result is ignored with no feedback.
                    return;
                }
            default:
                {
                    final MerchantSearchResultFragment fragment = (MerchantSearchResultFragment) this.fragment;
                    // A failed task or a null result is reported in
                    // this branch.
                    if (!task.isSuccessful() || task.getResult() == null) {
                        fragment.showLocationFailureSnackbar();
                    }
                    return;
                }
        }
    }
}
