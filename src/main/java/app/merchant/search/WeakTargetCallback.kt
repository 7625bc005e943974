/*
 * Answers a permission request for either the search result fragment or RallyActivity, and kind
 * selects which one. Cancelling shows the fragment's location-failure snackbar or closes the
 * rally. Proceeding asks for the location permissions with a request code for each target. The
 * target is held weakly, so a pending request never keeps it alive.
 */
package app.merchant.search

import androidx.core.app.ActivityCompat
import requests.LocationPermissions
import permissions.dispatcher.PermissionRequest as Callback
import java.lang.ref.WeakReference
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment
import jp.elrirel.wallet.presentation.view.rally.RallyActivity

class WeakTargetCallback : Callback {
    /**
     * get() returns null once the target is collected, so every branch becomes a no-op then.
     */
    private val target: WeakReference<Any>
    /**
     * 0 means the fragment. Any other value is treated as the activity.
     */
    private val kind: Int

    constructor(fragment: MerchantSearchResultFragment) : super() {
        target = WeakReference(fragment)
        kind = 0
    }

    constructor(activity: RallyActivity) : super() {
        target = WeakReference(activity)
        kind = 1
    }

    override fun cancel() {
        when (kind) {
            0 -> {
                (target.get() as MerchantSearchResultFragment?)
                    ?.showLocationFailureSnackbar()
            }

            else -> {
                (target.get() as RallyActivity?)
                    ?.closeRally()
            }
        }
    }

    /**
     * The fragment's requestPermissions delivers its result to the fragment, while ActivityCompat
     * delivers to the activity.
     */
    override fun proceed() {
        when (kind) {
            0 -> {
                (target.get() as MerchantSearchResultFragment?)
                    ?.requestPermissions(LocationPermissions.permissions, 2)
            }

            else -> {
                (target.get() as RallyActivity?)
                    .also {
                        if (it != null) {
                            ActivityCompat.requestPermissions(it, LocationPermissions.permissions, 5)
                        }
                    }
            }
        }
    }
}
