/*
 * Cancels the stored identity; an unsuccessful HTTP response is thrown as HttpException, otherwise
 * Result.Empty is returned.
 */
package app.repository

import app.model.Result
import retrofit2.HttpException

suspend fun AuthRepository.runQuitAccount(): Result {
    val response = identitiesApi.cancelIdentity(preferences.identityId)

    if (!response.isSuccessful)
        throw HttpException(response)
    return Result.Empty
}
