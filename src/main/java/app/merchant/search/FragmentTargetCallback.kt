package app.merchant.search

import app.core.ListUtils
import java.lang.ref.WeakReference
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketQrFragment
import permissions.dispatcher.PermissionRequest
import qr.QrReaderPermissions
import ticket.UseTicketQrPermissions

/**
 * The screen is held weakly so a pending permission prompt never keeps a destroyed fragment or
 * activity alive.
 */
class FragmentTargetCallback private constructor(
    target: Any
) : PermissionRequest {

    private val target = WeakReference<Any>(target)

    /**
     * Only these three screen types can be wrapped, because the private constructor is reached
     * solely through them.
     */
    constructor(fragment: MerchantAreaSearchFragment) : this(fragment as Any)

    constructor(activity: QrReaderActivity) : this(activity as Any)

    constructor(fragment: UseTicketQrFragment) : this(fragment as Any)

    override fun proceed() {
        // A target already collected, or of another type, makes proceed do nothing.
        when (val target = target.get()) {
            is MerchantAreaSearchFragment -> target.d0(0, ListUtils.EMPTY)
            is QrReaderActivity -> y.b_2.b(4, target, QrReaderPermissions.PERMISSIONS)
            is UseTicketQrFragment -> target.d0(8, UseTicketQrPermissions.PERMISSIONS)
        }

    }

    override fun cancel() {
        // Cancel closes the QR reader, steps back from the ticket screen and leaves the area
        // search open.
        when (val target = target.get()) {
            is MerchantAreaSearchFragment -> Unit
            is QrReaderActivity -> target.finish()
            is UseTicketQrFragment -> target.n0().onBackPressed()
        }
    }
}
