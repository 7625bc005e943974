/*
 * Asks the identity API to verify the given email address. The response is discarded, and any
 * thrown error propagates to the caller.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.VerifyTokenForEmailAddressRequest

internal class VerifyEmailCoroutine(
    private val email: String,
    private val repository: UserRepository
) {
    suspend fun verifyEmail(): Result {
        val request = VerifyTokenForEmailAddressRequest(email)
        repository.identityUtilsApi.verifyEmailAddress(request)
        return Result.Empty
    }
}
