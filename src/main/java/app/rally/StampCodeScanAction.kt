package app.rally

import app.util.Logger2 as Logger
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity

/**
 * Opens the stamp code reader for [stamp] with the user's current location,
 * or tells the activity that no location is available.
 */
internal class StampCodeScanAction(
    private val fragment: RallyStampDetailFragment,
    private val stamp: RallyStamp,
) : Function0<Unit> {
    override fun invoke() {
        Logger.a("【スタンプ獲得（スタンプコード・位置情報）】")
        val location = fragment.viewModel.userLocation
        // Without a location the reader is never opened, since it needs the user's coordinates.
        if (location == null) {
            fragment.rallyActivity.onLocationUnavailable()
            return
        }

        fragment.rallyActivity.onLocationAvailable()

        // The result comes back through the fragment's launcher, so the fragment handles the scan
        // outcome.
        StampCodeQRReaderActivity.start(
            context = fragment.rallyActivity,
            rallyId = fragment.rally.id,
            stampId = stamp.id,
            userLocation = location,
            activityResultLauncher = fragment.activityResultLauncher,
        )
    }
}
