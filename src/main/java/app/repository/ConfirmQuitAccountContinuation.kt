/*
 * Asks the identities API to confirm cancelling the stored user's identity, then returns the
 * response message wrapped as a success.
 */
package app.repository

import app.model.Result2

internal suspend fun confirmQuitAccountContinuation(
    authRepository: SessionRepository
): Result2<String> {
    val bankOfJapanResponse =
        authRepository.identitiesApi.confirmCancelIdentity(authRepository.preferences.getUserId())
    return Result2.Success(
        bankOfJapanResponse.message
    )
}
