/*
 * Acquires a stamp by location. It reads the user's location from the view model and, if one is
 * present, launches the acquire coroutine with its coordinates.
 */
package app.rally

import app.util.Logger2 as Logger
import jp.elrirel.wallet.model.RallyStamp
import kotlinx.coroutines.launch

/**
 * Acquires [stamp] at the user's current location, or tells the activity
 * that no location is available.
 */
internal class StampAcquireLocationAction(
    private val fragment: RallyStampDetailFragment,
    private val stamp: RallyStamp,
) : Function0<Unit> {
    override fun invoke() {
        Logger.a("【スタンプ獲得（位置情報）】現在地: ${fragment.viewModel.userLocation}")
        // With no location, only onLocationUnavailable is called and no coroutine starts.
        val location = fragment.viewModel.userLocation ?: run {
            fragment.rallyActivity.onLocationUnavailable()
            return
        }
        fragment.rallyActivity.onLocationAvailable()
        val viewModel = fragment.viewModel
        // The rally id comes from the fragment and the stamp id from the constructor.
        viewModel.launch(
            block = AcquireStampCoroutine(
                viewModel,
                fragment.rally.id,
                stamp.id,
                location.latitude,
                location.longitude,
                null,
            ),
        )
    }
}
