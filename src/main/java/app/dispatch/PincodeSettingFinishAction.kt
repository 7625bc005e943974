/*
 * Ends the first-launch PIN code setting flow by logging the first_flow_pincode_end event through
 * the activity's analytics, then closing the activity with RESULT_OK.
 */
package app.dispatch

import android.app.Activity
import app.listeners.BundleUtils.createBundle
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity

/**
 * PincodeSettingActivityで使用される処理
 */
class PincodeSettingFinishAction(private val activity: PincodeSettingActivity): () -> Unit {
    override fun invoke() {
        activity.analytics.log(
            "first_flow_pincode_end",
            createBundle(
                "Firebase analytics イベント送信 first_flow_pincode_end 初回起動処理_PINコード設定完了",
                arrayOf<Any>(),
                "screen_name",
                "初回起動処理_PINコード設定完了"
            )
        )
        // The result is set before finish so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
