/*
 * Loads a page of stamp rallies and maps each remote rally to the app's Rally model, translating
 * numeric grant-type and status codes into enums. The class captures the repository and paging
 * values for a later no-argument call.
 */
package app.repository

import app.model.Result2
import retrofit2.HttpException

suspend fun StampRallyRepository.rallyFindAllCoroutine(
    page: Int?,
    size: Int?
): Result2<List<jp.elrirel.wallet.model.Rally>> {
    // Null page or size values are passed straight to the API.
    val response = stampRallyApi.getRallies(page, size)

    // Any non-2xx response is thrown as HttpException before the body is read.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    @Suppress("UNCHECKED_CAST")
    val remoteRallies = response.body() as List<jp.elrirel.wallet.data.remote.models.Rally>

    val rallies = remoteRallies.map { remoteRally ->

        val awardType = when(remoteRally.grantType) {
            1L -> jp.elrirel.wallet.model.Rally.Types.GrantType.POINT
            2L -> jp.elrirel.wallet.model.Rally.Types.GrantType.COUPON
            3L -> jp.elrirel.wallet.model.Rally.Types.GrantType.FREEBIE
            4L -> jp.elrirel.wallet.model.Rally.Types.GrantType.TICKET
            else -> jp.elrirel.wallet.model.Rally.Types.GrantType.OTHER
        }

        // Only 1L and 2L count as known states; 0L or 3L both become INVALID.
        val status = when(remoteRally.status) {
            1L -> jp.elrirel.wallet.model.Rally.Types.Status2.NOT_ACTIVE
            2L -> jp.elrirel.wallet.model.Rally.Types.Status2.ACTIVE
            else -> jp.elrirel.wallet.model.Rally.Types.Status2.INVALID
        }
        
        // This list mapping leaves rewardList, completedCount and progressStatus null because the
        // remote rally provides no values for them here.
        jp.elrirel.wallet.model.Rally(
            id = remoteRally.id,
            name = remoteRally.name,
            grantType = awardType,
            rewardList = null,
            description = remoteRally.description,
            caution = remoteRally.caution,
            imageUrl = remoteRally.imageUrl,
            publicStartAt = remoteRally.startAt.toZonedDateTime(),
            publicEndAt = remoteRally.endAt.toZonedDateTime(),
            expireAt = remoteRally.expireAt?.toZonedDateTime(),
            conditionCount = remoteRally.count,
            personLimit = remoteRally.personLimit,
            repetitionNumber = remoteRally.repititionNumber,
            status = status,
            completedCount = null,
            progressStatus = null
        )
    }

    return Result2.Success(rallies)
}

class RallyFindAllCoroutine(private val repository: StampRallyRepository, private val page: Int?, private val size: Int?) :
    suspend () -> Result2<List<jp.elrirel.wallet.model.Rally>> {
    override suspend fun invoke() = repository.rallyFindAllCoroutine(page, size)
}
