/*
 * Asks the recoveries API to start a password reset for the given email address and returns an
 * empty result without inspecting any response.
 */
package app.repository

import app.model.Result
import app.platform.Email
import jp.elrirel.wallet.data.remote.models.PasswordResetRequest

class RequestPasswordResetContinuation(private val request: Email, private val repository: UserRepository) : suspend () -> Result {

    override suspend fun invoke() = run {
        val body = PasswordResetRequest(request.address)
        repository.recoveriesApi.requestPasswordReset(body)
        return@run Result.Empty
    }
}
