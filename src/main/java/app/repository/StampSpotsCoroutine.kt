/*
 * Loads a rally's stamp spots from stampRallyApi, converts them to StampSpot and sorts them by
 * ascending stampId. StampSpotsCoroutine binds the rally id into a no-argument suspend function.
 */
package app.repository

import app.model.Result2
import app.model.StampSpot
import jp.elrirel.wallet.data.remote.models.RallySpot
import retrofit2.HttpException

suspend fun RallyRepository.findStampSpotsByRally(id: Long): Result2<List<StampSpot>> {

    val response = stampRallyApi.getRallySpots(id)
    return if (response.isSuccessful) {
        Result2.Success(
            (response.body() as List<RallySpot>).map { it.toStampSpot() }
                .sortedBy { it.stampId }
        )
    } else {
        // A non-2xx response is thrown as an HttpException instead of being returned as a failure
        // Result2.
        throw HttpException(response)
    }

}

class StampSpotsCoroutine(private val repository: RallyRepository, private val id: Long) : suspend () -> Result2<List<StampSpot>> {
    override suspend fun invoke() = repository.findStampSpotsByRally(id)
}
