/*
 * Receives location updates and stores the latest position as the rally view model's mapCenter,
 * which the map fragment prefers over the default location when it first places its camera.
 */
package app.rally

import app.util.Logger2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import jp.elrirel.wallet.presentation.view.rally.RallyActivity

class RallyLocationCallback(val activity: RallyActivity) :
    LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // A result without a last location is ignored, leaving the previous center in place.
        val location = locationResult.lastLocation ?: return
        Logger2.a(
            "デバッグ 更新位置情報を取得します " +
                    "lat=${location.latitude} lng=${location.longitude}"
        )
        activity.viewModel.mapCenter = location.let { LatLng(it.latitude, it.longitude) }
    }
}
