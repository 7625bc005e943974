/*
 * Fetches the spots for one stamp of a rally and returns them as StampSpot, sorted by stampId in
 * ascending order.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RallySpot
import retrofit2.HttpException
import app.model.StampSpot

suspend fun findStampSpots(
    repository: RallyRepository,
    stampId: Long,
    stampNo: Long,
): Result2<List<StampSpot>> {
    val response = repository.stampRallyApi.getStampSpots(stampId, stampNo)
    // A response outside the 2xx range is thrown as Retrofit's HttpException rather than returned
    // as a result.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    val list = response.body() as List<RallySpot>
    return Result2.Success(list.map {
        it.toStampSpot()
    }.sortedBy { spot -> spot.stampId })
}
