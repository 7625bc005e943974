/*
 * Implements PermissionRequest for three screens and holds the screen through a weak reference, so
 * a pending request does not keep it alive. proceed asks Android for that screen's permissions,
 * using the request code of the screen. cancel does nothing for the search fragment, finishes the
 * QR reader activity, or goes back from the ticket QR fragment.
 */
package app.merchant.search

import androidx.core.app.ActivityCompat
import requests.LocationPermissions
import java.lang.ref.WeakReference
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketQrFragment
import permissions.dispatcher.PermissionRequest
import app.reader.ReaderPermissions as QrReaderPermissions
import app.reader.ReaderPermissions as UseTicketQrPermissions

class FragmentTargetCallback private constructor(
    target: Any
) : PermissionRequest {

    /**
     * Once the screen has been collected, get() returns null and neither proceed nor cancel does
     * anything.
     */
    private val target = WeakReference<Any>(target)

    /**
     * The private constructor accepts Any, so these constructors limit targets to the three screen
     * types that proceed and cancel handle.
     */
    constructor(fragment: MerchantAreaSearchFragment) : this(fragment as Any)

    constructor(activity: QrReaderActivity) : this(activity as Any)

    constructor(fragment: UseTicketQrFragment) : this(fragment as Any)

    override fun proceed() {
        // Android passes each request code (0, 4 or 8) back in that screen's permission-result
        // callback. Both QR aliases name the same ReaderPermissions object.
        when (val target = target.get()) {
            is MerchantAreaSearchFragment -> target.requestPermissions(LocationPermissions.permissions, 0)
            is QrReaderActivity -> ActivityCompat.requestPermissions(target, QrReaderPermissions.permissions, 4)
            is UseTicketQrFragment -> target.requestPermissions(UseTicketQrPermissions.permissions, 8)
        }

    }

    override fun cancel() {
        when (val target = target.get()) {
            is MerchantAreaSearchFragment -> Unit
            is QrReaderActivity -> target.finish()
            is UseTicketQrFragment -> target.requireActivity().onBackPressed()
        }
    }
}
