/*
 * Loads one stamp rally by id and throws on an unsuccessful HTTP response. Otherwise it converts
 * the body's numeric codes into the Rally model's enum types. The progress, grant and status
 * tables match those in participateRalliesCoroutine, so a change to one belongs in both. The class
 * fixes a rally id and runs the lookup as a no-argument suspend function.
 */
package app.repository

import converter.toGrantDetail
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RallyWithProgress
import jp.elrirel.wallet.model.Rally
import retrofit2.HttpException

suspend fun RallyRepository.findRallyDetailCoroutine(rallyId: Long): Result2<Rally> {
    val response = stampRallyApi.getRally(rallyId = rallyId)
    // Because errors are thrown rather than returned, any Result2 from here is a success, and
    // callers must catch HttpException.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    val dto = response.body() as RallyWithProgress
    val progressStatus = when (dto.progressStatus) {
        // Codes 2 to 5 have their own states; 1, 0 or unknown codes read as not participating.
        2L -> Rally.Types.ProgressStatus.PARTICIPATE
        3L -> Rally.Types.ProgressStatus.NOT_EXCHANGE
        4L -> Rally.Types.ProgressStatus.EXCHANGED
        5L -> Rally.Types.ProgressStatus.ALL_EXCHANGED
        else -> Rally.Types.ProgressStatus.NOT_PARTICIPATE
    }

    // Start and end times are always converted, while a missing expiry stays null. A missing coin
    // list leaves rewardList null rather than empty. Grant codes 1 to 4 map to named types and any
    // other code maps to OTHER.
    return Result2.Success(
        Rally(
            id = dto.id,
            name = dto.name,
            grantType = when (dto.grantType) {
                1L -> Rally.Types.GrantType.POINT
                2L -> Rally.Types.GrantType.COUPON
                3L -> Rally.Types.GrantType.FREEBIE
                4L -> Rally.Types.GrantType.TICKET
                else -> Rally.Types.GrantType.OTHER
            },
            rewardList = dto.rallyCoins?.map { it.toGrantDetail() },
            description = dto.description,
            caution = dto.caution,
            imageUrl = dto.imageUrl,
            publicStartAt = dto.startAt.toZonedDateTime(),
            publicEndAt = dto.endAt.toZonedDateTime(),
            expireAt = dto.expireAt?.toZonedDateTime(),
            conditionCount = dto.count,
            personLimit = dto.personLimit,
            repetitionNumber = dto.repititionNumber,
            status = when (dto.status) {
                1L -> Rally.Types.Status2.NOT_ACTIVE
                2L -> Rally.Types.Status2.ACTIVE
                else -> Rally.Types.Status2.INVALID
            },
            completedCount = dto.completedCount,
            progressStatus = progressStatus
        )
    )
}

class FindRallyDetailCoroutine(private val repository: RallyRepository, private val rallyId: Long) : suspend () -> Result2<Rally> {
    override suspend fun invoke() = repository.findRallyDetailCoroutine(rallyId)
}
