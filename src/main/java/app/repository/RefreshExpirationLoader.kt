/*
 * Starts an account transfer for the client's user id and returns the refresh expiration date from
 * the response.
 */
package app.repository

import app.model.Result2
import org.threeten.bp.ZonedDateTime

class RefreshExpirationLoader(
    private val repository: MinaBankingReloadRepository
) {
    suspend fun load(): Result2<ZonedDateTime> {
        val userId = repository.client.userId
        val response = repository.identitiesApi.startAccountTransfer(userId)

        return Result2.Success(response.refreshExpirationDate)
    }
}
