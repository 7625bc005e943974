/*
 * Receives location updates and passes each fix's latitude and longitude to the fragment; during a
 * near-by search it also replaces a snackbar already on screen with a success message.
 */
package jp.elrirel.wallet.presentation.view.merchant.search

import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.material.snackbar.Snackbar
import jp.elrirel.toyamakankou.R
import app.merchant.search.SearchType

class MerchantSearchResultLocationCallback(private val fragment: MerchantSearchResultFragment): LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        // A result with no last location is ignored, so nothing is shown or updated.
        result.lastLocation?.also {
            if (fragment.viewModel.currentSearchType == SearchType.NEAR_BY) {
                // The success message appears only when the fragment already holds a snackbar;
                // when it is null this step is skipped.
                fragment.snackbar?.also { s ->
                    s.dismiss()
                    val bar = Snackbar.make(fragment.binding.contentCoordinator, fragment.binding.contentCoordinator.resources.getText(R.string.merchant_map_success_get_location), Snackbar.LENGTH_LONG)
                    bar.view.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.shape_snackbar)
                    bar.show()
                }
            }
            // Runs for every search type, not only NEAR_BY.
            fragment.updateLocation(it.latitude, it.longitude)
        }
    }
}
