/*
 * Declares Retrofit endpoints for reloading a wallet from a net-bank account: a maintenance check,
 * creating a reload and confirming one. The two POST calls differ only in path suffix, body type
 * and result type. Each throws on a non-2xx reply because no result is wrapped in Response.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.BankingReloadDetail
import jp.elrirel.wallet.data.remote.models.InlineResponse200
import jp.elrirel.wallet.data.remote.models.ReloadCoinWithNetBankAccounts
import jp.elrirel.wallet.data.remote.models.ReloadCoins
import jp.elrirel.wallet.data.remote.models.ReloadConfirmDetail
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface BankingReloadApi {
    @GET("banking/reloads/maintenance")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getReloadMaintenance(): InlineResponse200

    /**
     * walletNo is URL-encoded into the path segment.
     */
    @POST("wallets/{wallet_no}/banking/reloads")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun createBankingReload(
        @Path("wallet_no") walletNo: String,
        @Body body: ReloadCoinWithNetBankAccounts,
    ): BankingReloadDetail

    @POST("wallets/{wallet_no}/banking/reloads/confirm")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun confirmBankingReload(
        @Path("wallet_no") walletNo: String,
        @Body body: ReloadCoins,
    ): ReloadConfirmDetail
}
