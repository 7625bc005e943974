/*
 * Turns biometric prompt outcomes into AuthResult values and passes each one to the callback given
 * at construction. Callers then handle a single result type instead of the prompt's three callback
 * methods and raw error codes.
 */
package app.listeners

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback as TextChangeFlow
import androidx.biometric.BiometricPrompt.AuthenticationResult as v
import app.util.Logger2

class BiometricAuthCallback(@JvmField val callback: (AuthResult) -> Unit) : TextChangeFlow() {

    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        // Cancel codes, missing enrolment and absent or unavailable hardware each get their own
        // result. Any other error code is logged and reported as Failed.
        when (errCode) {
            BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> {
                Logger2.log("生体認証をキャンセル")
                callback(AuthResult.Cancel)
            }
            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                Logger2.log("端末に生体情報が登録されていない")
                callback(AuthResult.NoBiometricsOnHardware)
            }
            BiometricPrompt.ERROR_HW_NOT_PRESENT, BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
                Logger2.log("端末に生体認証ハードウェアが搭載されていないなどで利用不可")
                callback(AuthResult.UnsupportedHardware)
            }
            else -> {
                Logger2.log("その他のコード=$errCode")
                callback(AuthResult.Failed)
            }
        }
    }

    /**
     * The prompt stays open after a rejected attempt, so one prompt can deliver Failed more than
     * once.
     */
    override fun onAuthenticationFailed() {
        callback(AuthResult.Failed)
    }

    override fun onAuthenticationSucceeded(result: v) {
        callback(AuthResult.Success)
    }
}
