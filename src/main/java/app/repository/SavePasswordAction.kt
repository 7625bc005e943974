/*
 * Sends the current and new password values to identityUtilsApi under the identity ID from
 * preferences and returns Result.Empty. Nothing is stored locally. SavePasswordAction binds both
 * passwords and the repository into a suspend function that takes no arguments.
 */
package app.repository

import app.model.Result
import app.platform.Password
import jp.elrirel.wallet.data.remote.models.UpdateIdentityPasswordRequest
import kotlin.coroutines.Continuation

suspend fun UserRepository.savePassword(currentPassword: Password, newPassword: Password): Result {
    val request = UpdateIdentityPasswordRequest(
        oldPassword = currentPassword.value,
        newPassword = newPassword.value,
    )
    // The identity ID is read just before the request, so it is the value stored at that moment.
    val identityId = preferences.identityId()
    identityUtilsApi.updateIdentityPassword(identityId, request)
    return Result.Empty
}

class SavePasswordAction(
    private val currentPassword: Password,
    private val newPassword: Password,
    private val settings: UserRepository,
    completion: Continuation<*>?
) : suspend () -> Result {
    override suspend fun invoke() = settings.savePassword(currentPassword, newPassword)
}
