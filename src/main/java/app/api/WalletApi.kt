/*
 * Declares Retrofit calls on a single wallet number: the wallet itself, its usage limits and their
 * balances, coin limits, transaction histories and comments on them. ZonedDateTime is aliased as
 * t_2 for the history date range. Every read returns a model or list and throws on a non-2xx
 * reply; only postHistoryComment returns Response<Any>.
 */
package app.api

import org.threeten.bp.ZonedDateTime as t_2
import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.History
import jp.elrirel.wallet.data.remote.models.HistoryComment
import jp.elrirel.wallet.data.remote.models.InlineResponse2007
import jp.elrirel.wallet.data.remote.models.TransactionCoin
import jp.elrirel.wallet.data.remote.models.UsageLimit
import jp.elrirel.wallet.data.remote.models.Wallet
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    @GET("wallets/{wallet_no}/usage_limit/balance")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getUsageLimitBalance(@Path("wallet_no") walletNo: String): List<InlineResponse2007>

    /**
     * Every query argument is nullable and dropped when null, so a call with all nulls sends only
     * the path.
     */
    @GET("wallets/{wallet_no}/histories")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getHistories(
        @Path("wallet_no") walletNo: String,
        @Query("start_date") startDate: t_2?,
        @Query("end_date") endDate: t_2?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): List<History>

    @GET("wallets/{wallet_no}/usage_limit")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getUsageLimits(@Path("wallet_no") walletNo: String): List<UsageLimit>

    /**
     * Response<Any> lets the caller check the status without a reply model.
     */
    @POST("wallets/{wallet_no}/histories/comments")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun postHistoryComment(
        @Path("wallet_no") walletNo: String,
        @Body body: HistoryComment
    ): Response<Any>

    @GET("wallets/{wallet_no}/coin/limits")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getCoinLimits(@Path("wallet_no") walletNo: String): List<TransactionCoin>

    /**
     * The annotation order here differs from the other methods but has no effect, since Retrofit
     * reads all of them.
     */
    @Headers("Content-Type: application/json")
    @GET("wallets/{wallet_no}")
    @Authenticated
    suspend fun getWallet(@Path("wallet_no") walletNo: String): Wallet
}
