/*
 * Maps a biometric authentication result onto the PIN code screen: success returns RESULT_OK and
 * closes the activity, while every other outcome keeps the screen open and shows a matching
 * snackbar message.
 */
package app.dispatch

import android.app.Activity
import app.listeners.AuthResult
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity

/**
 * バイオメトリック認証結果の処理
 */
class BiometricResultHandler(private val activity: PincodeActivity): (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        if (result == AuthResult.Success) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else if (result == AuthResult.UnsupportedHardware) {
            activity.showSnackbar(R.string.auth_biometric_unsupported_hardware)
        } else if (result == AuthResult.NoBiometricsOnHardware) {
            activity.showSnackbar(R.string.auth_biometric_not_has_biometrics_on_hardware)
        } else if (result == AuthResult.Cancel) {
            activity.showSnackbar(R.string.auth_biometric_cancel)
        } else {
            activity.showSnackbar(R.string.auth_biometric_failure)
        }
    }
}
