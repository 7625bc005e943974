/*
 * Claims a campaign gift for a wallet and turns the API response into a Result2. A successful
 * response becomes a Point or a Coin, chosen from the returned name and id. An error body is
 * parsed as Error. Four listed codes still give a success that carries the server message and a
 * coin with id 1. Any other code gives a Failure that holds the message and the wallet number.
 */
package app.repository

import app.model.ApiErrorHandler
import app.model.Coin as Coin2
import app.model.Gift
import app.model.GiftResult
import app.model.Point
import app.model.Result2
import app.model.ScheduledItem
import jp.elrirel.wallet.data.remote.models.Error
import jp.elrirel.wallet.data.remote.models.ReceiveCampaignGiftRequest

internal suspend fun applyGiftContinuation(
    data: WalletNo,
    campaignGift: Gift,
    giftRepository: CampaignRepository
): Result2<GiftResult> {
    val walletNo = data.value
    val response = giftRepository.giftApi.receiveCampaignGift(
        walletNo,
        ReceiveCampaignGiftRequest(
            campaignCode = campaignGift.code,
            serialNo = campaignGift.serialNo
        )
    )
    if (response.isSuccessful) {
        val giftReceiveResponse = response.body()
        // This stays null when the response body is empty, so the success result then carries a
        // null balance.
        var scheduledItem: ScheduledItem? = null
        if (giftReceiveResponse != null) {
            // Point is chosen only when the name lacks the Japanese word for coin and the id is
            // below 1000. For example, id 500 with a plain name gives a Point, while id 1200, or
            // any name with that word, gives a Coin.
            scheduledItem = if (!giftReceiveResponse.name.contains("コイン") && giftReceiveResponse.id < 1000) Point(
                id = giftReceiveResponse.id,
                name = giftReceiveResponse.name,
                amount = giftReceiveResponse.amount
            ) else Coin2(
                id = giftReceiveResponse.id,
                name = giftReceiveResponse.name,
                amount = giftReceiveResponse.amount
            )
        }
        return Result2.Success(
            GiftResult(
                balance = scheduledItem
            )
        )
    } else {
        val adapter = giftRepository.moshi.adapter(
            Error::class.java
        )
        val string = adapter.fromJson(response.errorBody()!!.string())!!
        when (string.code) {
            "GC120", "GC130", "GC140", "GC150" -> {
                return Result2.Success(
                    GiftResult(
                        balance = Coin2(
                            id = 1,
                            name = "",
                        ),
                        responseMessage = string.message
                    )
                )
            }
        }
        return Result2.Failure(
            error = ApiErrorHandler(
                string.message,
                walletNo,
                null
            )
        )
    }
}
