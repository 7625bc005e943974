/*
 * Acts as a suspend function that takes a wallet and posts a stamp code, with optional coordinates
 * and device id, to the rally API. It returns the completed flag from the response.
 */
package app.repository

import jp.elrirel.wallet.data.remote.models.AcquireStampRequest
import app.model.Result2
import retrofit2.HttpException

class StampAcquirer(
    private val repository: RallyRepository,
    private val rallyId: Long,
    private val stampId: Long,
    private val stampCode: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val deviceId: String? = null,
) : suspend (WalletNo) -> Result2<Boolean?> {
    // スタンプ取得処理
    override suspend fun invoke(scope: WalletNo): Result2<Boolean?> {
        // deviceId is sent in the keyword field; null coordinates or a null id are passed through
        // as null.
        val request = AcquireStampRequest(
                code = stampCode,
                lat = latitude,
                lng = longitude,
                keyword = deviceId
        )

        val response = repository.stampRallyApi.acquireRallyStamp(
                scope.value,
                rallyId,
                stampId,
                request
        )
        // A non-2xx response throws HttpException, and a 2xx with no body throws
        // NullPointerException at the !!.
        if (response.isSuccessful) {
            return Result2.Success(response.body()!!.completed)
        } else {
            throw HttpException(response)
        }
    }
}
