/*
 * Asks the sessions API whether the account for the address held in phoneNumber already has a
 * phone number registered. The wallet number in the reply is saved to preferences before the
 * boolean is returned.
 */
package app.repository

import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import jp.elrirel.wallet.data.remote.models.Body5

class FindLoginPhoneRegisteredContinuation(
    private val repository: AuthRepository,
    private val phoneNumber: Email,
    private val clientInfo: ClientInfo,
) : suspend () -> Result2<Boolean> {
    override suspend fun invoke(): Result2<Boolean> {
        val body = Body5(
            email = phoneNumber.address,
            deviceIdentityNumber = repository.sessionStore.getPopinfoId().orEmpty(),
            platform = Body5.Platform.ANDROID,
            password = clientInfo.password,
        )
        val response = repository.sessionsApi.confirmPhone(body)
        repository.preferences.setWalletNo(response.walletNo)
        return Result2.Success(response.hasPhoneNumber)
    }
}
