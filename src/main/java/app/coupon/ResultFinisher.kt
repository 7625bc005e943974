/*
 * Reports RESULT_OK to the launching screen, then closes the activity; setResult must come first.
 */
package app.coupon

import android.app.Activity
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity

class ResultFinisher(private val activity: CouponUseActivity) : () -> Unit {

    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
