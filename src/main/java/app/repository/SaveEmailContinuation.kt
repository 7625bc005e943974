/*
 * Updates the signed-in identity's email address through the identity utils API, using the
 * identity id stored in preferences, and returns Result.Empty.
 */
package app.repository

import app.model.Result
import app.platform.Email
import jp.elrirel.wallet.data.remote.models.AddNewEmailAddressRequest

class SaveEmailContinuation(
    private val email: Email,
    private val userRepository: UserRepository,
) : suspend () -> Result {
    override suspend fun invoke(): Result {
        val body = AddNewEmailAddressRequest(email = email.address)
        userRepository.identityUtilsApi.updateEmailAddress(userRepository.preferences.identityId(), body)
        return Result.Empty
    }
}
