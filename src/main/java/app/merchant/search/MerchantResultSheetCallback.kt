/*
 * Keeps the map's bottom padding in step with a dragged bottom sheet. It also recenters the map
 * when the sheet settles hidden or half expanded, on the given merchant if there is one, otherwise
 * on the view model's current location.
 */
package app.merchant.search

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.model.Merchant2
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment

class MerchantResultSheetCallback(
    val callback: Merchant2?, val fragment: MerchantSearchResultFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        with(fragment) {
            val windowHeight: Int = binding.fragmentContainer.height
            // Height of the screen the sheet covers, measured from the container's bottom.
            val sourceMargin = windowHeight - bottomSheet.top
            val minimumPadding = windowHeight - (binding.listView.top + 4)
            // The padding is the larger of the two values. With height 2000 and listView top 1500,
            // the minimum is 496. A sheet top of 1200 gives 800, while a sheet top of 1800 gives
            // 200 and falls back to 496.
            if (sourceMargin > minimumPadding) {
                val padding = sourceMargin
                map.setPadding(0, 0, 0, padding)
            } else {
                map.setPadding(0, 0, 0, minimumPadding)
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // All other states leave the camera alone.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // also returns the non-null merchant, so the run block runs only when callback is
                // null.
                callback?.also { fragment.moveToMerchant(it, false) }
                    ?: run {
                        val currentLocation = fragment.viewModel.currentLocation
                        // Without a known location the camera does not move.
                        if (currentLocation != null) {
                            val coordinates = LatLng(
                                currentLocation.latitude,
                                currentLocation.longitude
                            )
                            fragment.moveCamera(coordinates, null, true)
                        }
                    }
            }
        }
    }
}
