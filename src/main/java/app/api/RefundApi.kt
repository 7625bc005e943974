package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.RefundApplication
import jp.elrirel.wallet.data.remote.models.RefundCoins
import jp.elrirel.wallet.data.remote.models.RefundConfirmDetail
import jp.elrirel.wallet.data.remote.models.RefundRequestDetail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getRefunds requires both start_date and end_date. They are ZonedDateTime values, so the
 * converter configured on Retrofit decides how they are formatted in the query. A null limit or
 * offset omits that parameter. confirmRefund and requestRefund send the same RefundCoins body to
 * sibling paths, one ending in /confirm and one not. Only deleteRefundApplication returns a
 * Response, so its failures reach the caller rather than being thrown. The other calls throw on a
 * non-2xx status.
 */
interface RefundApi {
    /**
     * 返金申請一覧
     * @param walletNo ウォレットのwalletNo
     * @param startDate 開始日時
     * @param endDate 終了日時
     * @param limit limit
     * @param offset offset
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @GET("wallets/{wallet_no}/refunds")
    suspend fun getRefunds(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Query("start_date") startDate: org.threeten.bp.ZonedDateTime,
        @Query("end_date") endDate: org.threeten.bp.ZonedDateTime,
        @Query("limit") limit: kotlin.Int? = null,
        @Query("offset") offset: kotlin.Int? = null
    ): List<RefundApplication>

    /**
     * 返金申請確認
     * @param walletNo ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/refunds/confirm")
    suspend fun confirmRefund(@Path(value = "wallet_no") walletNo: kotlin.String, @Body body: RefundCoins): RefundConfirmDetail

    /**
     * 返金申請キャンセル
     * @param refundApplicationId キャンセルする返金申請ID
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @DELETE("refunds/{refund_application_id}")
    suspend fun deleteRefundApplication(@Path(value = "refund_application_id") refundApplicationId: kotlin.Long): Response<Any>

    /**
     * 返金申請
     * @param walletNo ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/refunds")
    suspend fun requestRefund(@Path(value = "wallet_no") walletNo: kotlin.String, @Body body: RefundCoins): RefundRequestDetail

}
