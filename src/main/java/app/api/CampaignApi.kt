/*
 * Declares Retrofit endpoints for registering a campaign QR code and receiving a campaign gift
 * under a wallet number. The two receive calls share one request type and return Response, so HTTP
 * errors come back as values the caller checks with isSuccessful. registerCampaignQr instead
 * throws on a non-2xx reply.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.CampaignQr
import jp.elrirel.wallet.data.remote.models.ConfirmCampaignGiftResponse
import jp.elrirel.wallet.data.remote.models.ReceiveCampaignGiftRequest
import jp.elrirel.wallet.data.remote.models.RegisterCampaignQrRequest
import jp.elrirel.wallet.data.remote.models.TransactionCoinWithName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CampaignApi {
    @POST("wallets/{wallet_no}/campaign/qr")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun registerCampaignQr(
        @Path("wallet_no") walletNo: String,
        @Body body: RegisterCampaignQrRequest,
    ): CampaignQr

    /**
     * With Response, the status and error body stay readable, and body() is null on a non-2xx
     * reply.
     */
    @POST("wallets/{wallet_no}/campaign/receive")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun receiveCampaignGift(
        @Path("wallet_no") walletNo: String,
        @Body body: ReceiveCampaignGiftRequest,
    ): Response<TransactionCoinWithName>

    @POST("wallets/{wallet_no}/campaign/receive/confirm")
    @Authenticated
    suspend fun confirmCampaignGift(
        @Path("wallet_no") walletNo: String,
        @Body body: ReceiveCampaignGiftRequest,
    ): Response<ConfirmCampaignGiftResponse>
}
