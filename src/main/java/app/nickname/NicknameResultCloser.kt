/*
 * Reports success to the caller with RESULT_OK, then finishes the nickname setting activity.
 */
package app.nickname

import android.app.Activity
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity

class NicknameResultCloser(private val activity: NicknameSettingActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
