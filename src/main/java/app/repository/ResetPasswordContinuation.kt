package app.repository

import app.model.Result
import app.platform.ClientInfo
import jp.elrirel.wallet.data.remote.models.ResetPasswordRequest

private class ResetPasswordContinuation(private val request: ClientInfo, private val repository: UserRepository, private val loginId: String) {

    /**
     * Sends the new password for the given login ID; no response body is used, so success yields
     * Result.Empty.
     */
    suspend operator fun invoke() = run {
        val body = ResetPasswordRequest(request.password)
        repository.recoveriesApi.resetPassword(loginId, body)
        return@run Result.Empty
    }
}
