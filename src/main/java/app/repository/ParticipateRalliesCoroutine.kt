/*
 * Lists the stamp rallies a wallet takes part in. It throws on an unsuccessful HTTP response and
 * otherwise maps each participation to a Rally. The paging values and the exchange filter are
 * fixed when the class is built, while the wallet number arrives with each call, so one instance
 * can serve several wallets. The code tables repeat those of findRallyDetailCoroutine.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RallyParticipation
import jp.elrirel.wallet.model.Rally
import retrofit2.HttpException

suspend fun RallyRepository.participateRalliesCoroutine(
    page: Int?,
    limit: Int?,
    isExchanged: String?,
    walletNo: WalletNo
): Result2<List<Rally>> {
    val response = stampRallyApi.getRallyParticipations(
        walletNo = walletNo.value,
        limit = page,
        offset = limit,
        status = isExchanged
    )
    // An HTTP error surfaces as a thrown HttpException, never as a failure Result2.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    val dto = response.body() as List<RallyParticipation>
    return Result2.Success(dto.map {
        val progressStatus = when (it.progressStatus) {
            // For example, progress code 4 gives EXCHANGED, while 1 or any unlisted code gives
            // NOT_PARTICIPATE.
            2L -> Rally.Types.ProgressStatus.PARTICIPATE
            3L -> Rally.Types.ProgressStatus.NOT_EXCHANGE
            4L -> Rally.Types.ProgressStatus.EXCHANGED
            5L -> Rally.Types.ProgressStatus.ALL_EXCHANGED
            else -> Rally.Types.ProgressStatus.NOT_PARTICIPATE
        }
        // rewardList is always null here, unlike the detail lookup, which maps the rally's coins.
        // Status 1 and 2 map to NOT_ACTIVE and ACTIVE, and every other code maps to INVALID.
        Rally(
            id = it.id,
            name = it.name,
            grantType = when (it.grantType) {
                1L -> Rally.Types.GrantType.POINT
                2L -> Rally.Types.GrantType.COUPON
                3L -> Rally.Types.GrantType.FREEBIE
                4L -> Rally.Types.GrantType.TICKET
                else -> Rally.Types.GrantType.OTHER
            },
            rewardList = null,
            description = it.description,
            caution = it.caution,
            imageUrl = it.imageUrl,
            publicStartAt = it.startAt.toZonedDateTime(),
            publicEndAt = it.endAt.toZonedDateTime(),
            expireAt = it.expireAt?.toZonedDateTime(),
            conditionCount = it.count,
            personLimit = it.personLimit,
            repetitionNumber = it.repititionNumber,
            status = when (it.status) {
                1L -> Rally.Types.Status2.NOT_ACTIVE
                2L -> Rally.Types.Status2.ACTIVE
                else -> Rally.Types.Status2.INVALID
            },
            completedCount = it.completedCount,
            progressStatus = progressStatus
        )
    })
}

class ParticipateRalliesCoroutine(
    private val repository: RallyRepository,
    private val page: Int?,
    private val limit: Int?,
    private val isExchanged: String?
) : suspend (WalletNo) -> Result2<List<Rally>> {
    override suspend fun invoke(walletNo: WalletNo) = repository.participateRalliesCoroutine(page, limit, isExchanged, walletNo)
}
