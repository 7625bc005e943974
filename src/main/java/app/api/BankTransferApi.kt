/*
 * Declares Retrofit endpoints for bank-transfer account operations: starting a charge, reading
 * token status and reading account information. No method wraps its result in Response, so a
 * non-2xx reply throws an HTTP exception.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.BankAccountInformations
import jp.elrirel.wallet.data.remote.models.Body17
import jp.elrirel.wallet.data.remote.models.TokensStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BankTransferApi {
    /**
     * Returns Unit, so any reply body is discarded and only success or an exception reaches the
     * caller.
     */
    @POST("account/transfer/charge")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun chargeTransfer(@Body body: Body17)

    /**
     * A null id leaves the id query parameter out of the URL.
     */
    @GET("account/transfer/tokens/status")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getTokensStatus(
        @Query("id") id: Long?,
    ): TokensStatus

    @GET("account/transfer/informations")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getBankAccountInfo(): BankAccountInformations
}
