package app.repository

import app.model.EmptyResult
import app.platform.Password
import jp.elrirel.wallet.data.remote.models.UpdateIdentityPasswordRequest

suspend fun UserRepository.savePassword(currentPassword: Password, newPassword: Password): EmptyResult {
    val request = UpdateIdentityPasswordRequest(
        passwordBefore = currentPassword.value,
        passwordAfter = newPassword.value,
    )
    // The password change applies to the identity of the current session.
    val identityId = sessionProvider.identityId()
    identityCredentialApi.updatePassword(identityId, request)
    return EmptyResult.Success
}
