/*
 * Sets a new password for loginId through the recoveries API, using the password from the client
 * info, and returns an empty result without inspecting the response.
 */
package app.repository

import app.model.Result
import app.platform.ClientInfo
import jp.elrirel.wallet.data.remote.models.ResetPasswordRequest

class ResetPasswordContinuation(private val request: ClientInfo, private val repository: UserRepository, private val loginId: String) : suspend () -> Result {

    override suspend fun invoke() = run {
        val body = ResetPasswordRequest(request.password)
        repository.recoveriesApi.resetPassword(loginId, body)
        return@run Result.Empty
    }
}
