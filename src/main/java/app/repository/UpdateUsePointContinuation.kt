/*
 * Sends the stored identity's point-use setting, encoded as 1 for true and 0 for false, and
 * returns Result.Empty; UpdateUsePointContinuation binds the flag and repository as an
 * argument-less suspend function.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.UpdatePointUseInfoByIDRequest
import kotlin.coroutines.Continuation

suspend fun UserRepository.updateUsePoint(usePoint: Boolean): Result {
    return UpdatePointUseInfoByIDRequest(usePoint = if (usePoint) 1 else 0)
            .also { identitiesApi.updatePointUse(preferences.identityId, it) }
            .let { Result.Empty }
}

class UpdateUsePointContinuation(private val usePoint: Boolean, private val settings: UserRepository, completion: Continuation<*>?) :
    suspend () -> Result {
    override suspend fun invoke() = settings.updateUsePoint(usePoint)
}
