package app.repository

import app.model.Result2
import retrofit2.HttpException

suspend fun StampRallyRepository.rallyFindAllCoroutine(
    page: Int?,
    size: Int?
): Result2<*> {
    val response = stampRallyApi.getRallies(page, size)

    // A non-2xx response is thrown as HttpException; only a successful body is cast to the rally
    // list.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    @Suppress("UNCHECKED_CAST")
    val remoteRallies = response.body() as List<jp.elrirel.wallet.data.remote.models.Rally>

    val rallies = remoteRallies.map { remoteRally ->

        val awardType = when(remoteRally.grantType) {
            1L -> jp.elrirel.wallet.model.Rally.Companion.GrantType.POINT
            2L -> jp.elrirel.wallet.model.Rally.Companion.GrantType.COUPON
            3L -> jp.elrirel.wallet.model.Rally.Companion.GrantType.FREEBIE
            4L -> jp.elrirel.wallet.model.Rally.Companion.GrantType.TICKET
            else -> jp.elrirel.wallet.model.Rally.Companion.GrantType.OTHER
        }

        // Only codes 1 and 2 are recognised; any other status, including zero, becomes INVALID.
        val status = when(remoteRally.status) {
            1L -> jp.elrirel.wallet.model.Rally.Companion.Status2.NOT_ACTIVE
            2L -> jp.elrirel.wallet.model.Rally.Companion.Status2.ACTIVE
            else -> jp.elrirel.wallet.model.Rally.Companion.Status2.INVALID
        }
        
        // meetsCondition, achievement and participatesAt are unknown from this listing and stay
        // null.
        jp.elrirel.wallet.model.Rally(
            id = remoteRally.id,
            name = remoteRally.name,
            awardType = awardType,
            meetsCondition = null,
            description = remoteRally.description,
            caution = remoteRally.caution,
            imageUrl = remoteRally.imageUrl,
            startAt = remoteRally.startAt.toModel(),
            finishAt = remoteRally.endAt.toModel(),
            expireAt = remoteRally.expireAt?.toModel(),
            coinIds = remoteRally.count,
            participationLimit = remoteRally.personLimit,
            participationNum = remoteRally.repititionNumber,
            status = status,
            achievement = null,
            participatesAt = null
        )
    }

    return Result2.Success(rallies)
}
