package app.common

import android.app.Activity
import app.model.AppSetting
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.common.TransactionType
import javax.inject.Inject

/**
 * What the start and main screens get injected to open the PIN screens; the launching itself is in
 * the functions of PincodeLauncherKt.kt (startPincodeActivity, startPincodeSettingForInitialize).
 */
class PincodeLauncher @Inject constructor() {
    /**
     * Runs passAction behind the PIN check that setting asks for this type (see startPincodeActivity).
     */
    fun navigate(
        activity: Activity,
        type: TransactionType,
        setting: AppSetting?,
        observer: PincodeResultObserver,
        passAction: () -> Unit
    ) = startPincodeActivity(activity, type, setting, observer, passAction)
}
