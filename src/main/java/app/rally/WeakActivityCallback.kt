/*
 * Implements PermissionRequest for either the stamp QR reader activity or a TransferQrFragment,
 * holding the target weakly. The constructor used fixes kind, and proceed and cancel branch on it.
 * Proceeding requests that target's permission set; cancelling finishes the activity or presses
 * back on the fragment's activity. Both do nothing once the target has been collected.
 */
package app.rally

import androidx.core.app.ActivityCompat
import app.reader.ReaderPermissions
import app.transfer.TransferPermissions
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity
import permissions.dispatcher.PermissionRequest
import qr.transfer.TransferQrFragment
import java.lang.ref.WeakReference

class WeakActivityCallback: PermissionRequest {

    /**
     * Weak, so a pending request does not keep the activity or fragment in memory.
     */
    private val targetRef: WeakReference<*>

    /**
     * 0 means the activity constructor was used, 1 the fragment one.
     */
    private val kind: Int

    constructor(activity: StampCodeQRReaderActivity) {
        targetRef = WeakReference(activity)
        kind = 0
    }

    constructor(target: TransferQrFragment) {
        targetRef = WeakReference<TransferQrFragment>(target)
        kind = 1
    }

    override fun proceed() {
        when (kind) {
            0 -> {
                val activity = targetRef.get() as StampCodeQRReaderActivity? ?: return
                ActivityCompat.requestPermissions(activity, ReaderPermissions.permissions, 6)
            }

            else -> {
                val fragment = targetRef.get() as TransferQrFragment? ?: return
                fragment.requestPermissions(TransferPermissions.permissions, 7)
            }
        }
    }

    override fun cancel() {
        when (kind) {
            0 -> {
                val activity = targetRef.get() as StampCodeQRReaderActivity? ?: return
                activity.finish()
            }

            else -> {
                val fragment = targetRef.get() as TransferQrFragment? ?: return
                fragment.activity.onBackPressed()
            }
        }
    }
}
