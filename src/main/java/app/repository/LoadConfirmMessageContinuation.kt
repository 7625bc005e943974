/*
 * Sends a campaign gift's code and serial number to the confirm endpoint and turns the reply into
 * a ConfirmResult. A 2xx reply gives Success with the server message and toApply set to true. Any
 * other status has its error body parsed by Moshi into an Error, and the error code then chooses
 * between a non-applicable Success and a Failure wrapping an ApiErrorHandler built from the
 * message and wallet number.
 */
package app.repository

import app.model.ApiErrorHandler
import app.model.ConfirmResult
import app.model.Gift
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.Error
import jp.elrirel.wallet.data.remote.models.ReceiveCampaignGiftRequest
import retrofit2.HttpException

class LoadConfirmMessageContinuation(
    private val campaignGift: Gift,
    private val repository: GiftRepository,
) : suspend (WalletNo) -> Result2<ConfirmResult> {
    override suspend fun invoke(holder: WalletNo): Result2<ConfirmResult> {
        val walletNo = holder.value
        val request = ReceiveCampaignGiftRequest(campaignCode = campaignGift.code, serialNo = campaignGift.serialNo)
        val response = repository.giftApi.confirmCampaignGift(walletNo, request)
        if (response.isSuccessful) {
            if (!response.isSuccessful) throw HttpException(response)
            // A successful reply is expected to carry a body; a null body throws
            // NullPointerException here.
            val body = response.body()!!
            return Result2.Success(ConfirmResult(gift = campaignGift, message = body.message, toApply = true))
        }
        // Non-2xx: parse error body and handle specific codes
        val adapter = repository.moshi.adapter(Error::class.java)
        // Both assertions throw NullPointerException if the error body is absent or parses to JSON
        // null, so such replies never reach the code check.
        val errorBody = adapter.fromJson(response.errorBody()!!.string())!!
        // These four codes give Success with toApply = false and the server message; any other
        // code becomes Failure.
        return when (errorBody.code) {
            "GC120", "GC130", "GC140", "GC150" ->
                Result2.Success(ConfirmResult(gift = campaignGift, message = errorBody.message, toApply = false))
            else ->
                Result2.Failure(ApiErrorHandler(errorBody.message, walletNo, null))
        }
    }
}
