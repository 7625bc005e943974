/*
 * Reports whether the stored identity uses points: true only when the API's usePoint equals 1.
 */
package app.repository

import app.model.Result2

suspend fun findUsePoint(
    repository: UserRepository,
): Result2<Boolean> = repository.identitiesApi.getIdentityPointUse(
    repository.preferences.getIdentityId()
).let { response ->
    return@let Result2.Success(response.usePoint == 1L)
}
