/*
 * Opens the payment screen with the incoming URI as the intent data, then finishes the scheme PIN
 * code activity so it leaves the back stack.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import jp.elrirel.wallet.presentation.view.payment.PaymentActivity
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity

/**
 * SchemePinCodeActivityで使用される処理
 */
class SchemeOpenPaymentAction(private val activity: SchemePincodeActivity, private val uri: Uri): () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, PaymentActivity::class.java).apply {
            data = uri
        })
        activity.finish()
    }
}
