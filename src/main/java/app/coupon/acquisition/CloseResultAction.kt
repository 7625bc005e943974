/*
 * Closes the coupon acquisition activity and reports RESULT_OK to its caller; setResult runs
 * before finish so that the result is delivered.
 */
package app.coupon.acquisition

import android.app.Activity
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionActivity

class CloseResultAction(
    private val activity: CouponAcquisitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
