/*
 * Promotes the stored user's identity by sending the given email to the identities API, then
 * returns Result.Empty. The wrapper class binds the email and the repository into a no-argument
 * suspend function.
 */
package app.repository

import app.model.Result
import app.platform.Email
import jp.elrirel.wallet.data.remote.models.PromoteIdentityRequest
import kotlin.coroutines.Continuation

internal suspend fun registerAccountByPromoteContinuation(
    request: Email,
    userRepository: UserRepository
): Result {
    val email = request.value
    // The response is never inspected, so Result.Empty here only means that the call returned
    // without throwing.
    userRepository.identitiesApi
        .promoteIdentity(
            userRepository.preferences.getUserId(),
            PromoteIdentityRequest(email = email)
        )
    return Result.Empty
}

class RegisterAccountByPromoteContinuation(
    private val request: Email,
    private val userRepository: UserRepository,
    completion: Continuation<*>?
) : suspend () -> Result {
    override suspend fun invoke() = registerAccountByPromoteContinuation(request, userRepository)
}
