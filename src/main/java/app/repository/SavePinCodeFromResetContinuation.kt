/*
 * Forces a pin reset on the server for the stored user. It then clears the needs-reset flag and
 * stores the new pin code locally.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.ResetPasswordForceRequest

internal suspend fun savePinCodeFromResetContinuation(
    appSettingRepository: AppSettingRepository,
    pinCode: String
): Result {
    // The local values are written only after this call returns, so an error thrown here leaves
    // the stored flag and pin unchanged.
    appSettingRepository.recoveriesApi.resetPinForce(
        appSettingRepository.preferences.getUserId(),
        ResetPasswordForceRequest(
            appSettingRepository.mainDispatcher.getPopinfoId()!!
        )
    )
    appSettingRepository.preferences.store.putBoolean(appSettingRepository.preferences.needPincodeResetKey, false)
    appSettingRepository.preferences.store.putString(appSettingRepository.preferences.pincodeKey, pinCode)
    return Result.Empty
}
