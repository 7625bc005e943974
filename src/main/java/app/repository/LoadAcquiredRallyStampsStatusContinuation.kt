/*
 * Fetches which stamps of a rally a wallet has acquired and maps each record to
 * RallyStampAcquireStatus. The continuation class fixes the repository and stampId when it is
 * built and takes the WalletNo when invoked, so the wallet can be supplied later.
 */
package app.repository

import app.model.RallyStampAcquireStatus
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RallyAcquired
import retrofit2.HttpException

suspend fun loadAcquiredRallyStampsStatus(
    walletNo: WalletNo,
    repository: RallyRepository,
    stampId: Long,
): Result2<List<RallyStampAcquireStatus>> {
    val response = repository.stampRallyApi.getAcquiredRallyStamps(walletNo.value, stampId)
    // A response outside the 2xx range is thrown as Retrofit's HttpException.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    val list = response.body() as List<RallyAcquired>
    return Result2.Success(list.map { stamp ->
        RallyStampAcquireStatus(
            stampId = stamp.stampId,
            isAcquired = stamp.acquired == 1L,
            acquiredAt = stamp.acquiredAt?.toZonedDateTime(),
        )
    })
}

class LoadAcquiredRallyStampsStatusContinuation(private val repository: RallyRepository, private val stampId: Long) :
    suspend (WalletNo) -> Result2<List<RallyStampAcquireStatus>> {
    override suspend fun invoke(walletNo: WalletNo) = loadAcquiredRallyStampsStatus(walletNo, repository, stampId)
}
