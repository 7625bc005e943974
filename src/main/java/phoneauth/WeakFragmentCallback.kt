/*
 * A PermissionRequest that serves either a PhoneCallFragment or a MerchantTopFragment, depending
 * on which constructor was used. Each method takes the fragment back from the weak reference and
 * does nothing once it has been collected, so this callback never keeps the fragment alive.
 * proceed requests the permission set for that fragment's type, and showErrorMessage passes the
 * stored number to the fragment's dial method.
 */
package phoneauth

import app.merchant.ui.CallPhonePermission
import app.merchant.ui.MerchantTopFragment
import app.repository.PhonePermission as PhoneCallPermissions
import permissions.dispatcher.PermissionRequest as a_2
import java.lang.ref.WeakReference
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment

class WeakFragmentCallback : a_2 {
    val phoneNumber: String
    /**
     * Declared as WeakReference<*>, so each branch casts the referent back to the type that
     * matches kind.
     */
    val ref: WeakReference<*>
    /**
     * 0 means PhoneCallFragment and 1 means MerchantTopFragment. Any value other than 0 takes the
     * MerchantTopFragment branch.
     */
    val kind: Int

    constructor(fragment: PhoneCallFragment, phoneNumber: String) {
        kind = 0
        this.phoneNumber = phoneNumber
        ref = WeakReference(fragment)
    }

    constructor(fragment: MerchantTopFragment, phoneNumber: String) {
        kind = 1
        this.phoneNumber = phoneNumber
        ref = WeakReference(fragment)
    }

    override fun proceed() {
        when (kind) {
            0 -> {
                val fragment = ref.get() as PhoneCallFragment?
                fragment?.requestPermissions(PhoneCallPermissions.PERMISSIONS, PhoneCallPermissions.REQUEST_CODE)
            }
            else -> {
                val f = ref.get() as MerchantTopFragment?
                f?.requestPermissions(CallPhonePermission.PERMISSIONS, CallPhonePermission.REQUEST_CODE)
            }
        }
    }

    fun showErrorMessage() {
        when(kind) {
            0 -> {
                val fragment = ref.get() as PhoneCallFragment?
                fragment?.dialPhoneNumber(phoneNumber)
            }
            else -> {
                val f = ref.get() as MerchantTopFragment?
                f?.dialPhone(phoneNumber)
            }
        }
    }

    override fun cancel() {
        when(kind) {
            0 -> {
                val fragment = ref.get() as PhoneCallFragment?
            }
            else -> {
                val f = ref.get() as MerchantTopFragment?
            }
        }
    }
}
