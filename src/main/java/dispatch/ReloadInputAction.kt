/*
 * Two callbacks of the PIN setting screen: a final match check on top of both fields' validity,
 * and the observer that closes the screen after saving.
 */
package dispatch

import android.app.Activity
import androidx.lifecycle.Observer
import app.dispatch.PincodeSettingFinishAction
import app.function.UnaryFunction
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity

/**
 * PincodeSettingActivityで使用される処理: whether both fields hold the same valid PIN, and the end of
 * the screen once the PIN is saved.
 */
class ReloadInputAction(private val activity: PincodeSettingActivity) :
    UnaryFunction<Boolean, Boolean>, Observer<Boolean> {

    /** With both fields valid, a confirmation that differs from the PIN shows the mismatch error. */
    override fun apply(bothValid: Boolean): Boolean {
        // Invalid fields return false without touching any error message here.
        if (!bothValid) {
            return false
        }
        // Compares the raw texts exactly; for example, "1234" against "1243" is a mismatch and
        // returns false.
        val matches = activity.binding.editPincode.text.toString() == activity.binding.editPincodeConfirm.text.toString()
        if (!matches) {
            activity.showPincodeConfirmError(R.string.error_pincode_not_match)
        }
        return matches
    }

    /** Once saved, the screen closes with RESULT_OK (the first-run flow also logs its end event). */
    override fun onChanged(value: Boolean) {
        // A false value is ignored and the screen stays open.
        if (!value) {
            return
        }
        if (activity.transactionType == TransactionType.PINCODE_SETTING_FROM_INITIALIZE) {
            // The first-run flow ends through PincodeSettingFinishAction instead of setting a
            // result here.
            PincodeSettingFinishAction(activity).invoke()
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
