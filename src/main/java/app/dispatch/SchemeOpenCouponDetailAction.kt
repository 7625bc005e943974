/*
 * Opens the coupon detail screen with the incoming URI as the intent data, then finishes the
 * scheme PIN code activity so it leaves the back stack.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity

/**
 * SchemePinCodeActivityで使用される処理
 */
class SchemeOpenCouponDetailAction(private val activity: SchemePincodeActivity, private val uri: Uri): () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, CouponDetailActivity::class.java).apply { data = uri }
        )
        activity.finish()
    }
}
