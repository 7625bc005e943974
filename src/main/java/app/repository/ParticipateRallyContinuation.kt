/*
 * Joins the given rally for a wallet. A non-success response throws HttpException; otherwise the
 * function returns Result.Empty.
 */
package app.repository

import app.model.Result
import retrofit2.HttpException

internal suspend fun participateRallyContinuation(
    userInfo: WalletNo,
    rallyRepository: RallyRepository,
    rallyId: Long
): Result {
    val response = rallyRepository.stampRallyApi.participateRally(
        userInfo.value,
        rallyId
    )
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    return Result.Empty
}

/**
 * Binds the repository and the rally id, so the wallet number is the only argument supplied when
 * the function is called.
 */
class ParticipateRallyContinuation(private val rallyRepository: RallyRepository, private val rallyId: Long) : suspend (WalletNo) -> Result {
    override suspend fun invoke(userInfo: WalletNo) = participateRallyContinuation(userInfo, rallyRepository, rallyId)
}
