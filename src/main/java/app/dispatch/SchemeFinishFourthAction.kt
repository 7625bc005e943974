/*
 * Closes the scheme PIN code activity without starting another screen or setting a result.
 */
package app.dispatch

import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity

/**
 * SchemePinCodeActivityで使用される処理
 */
class SchemeFinishFourthAction(private val activity: SchemePincodeActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
