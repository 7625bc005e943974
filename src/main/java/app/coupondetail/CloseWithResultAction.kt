/*
 * Closes the coupon detail screen after reporting Activity.RESULT_OK (-1) to its caller.
 */
package app.coupondetail

import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity

class CloseWithResultAction(
    private val activity: CouponDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.setResult(-1)
        activity.finish()
    }
}
