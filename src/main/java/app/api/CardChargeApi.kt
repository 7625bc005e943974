/*
 * Declares Retrofit endpoints to create and confirm a card charge for a wallet number.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.Body6
import jp.elrirel.wallet.data.remote.models.Body7
import jp.elrirel.wallet.data.remote.models.InlineResponse2003
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CardChargeApi {
    /**
     * A non-2xx reply throws instead of returning InlineResponse2003.
     */
    @POST("wallets/{wallet_no}/cardcharge/confirm")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun confirmCardCharge(
        @Path("wallet_no") walletNo: String,
        @Body body: Body7,
    ): InlineResponse2003

    /**
     * Returns Unit, so any reply body is ignored and only success or an HTTP exception reaches the
     * caller.
     */
    @POST("wallets/{wallet_no}/cardcharge")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun createCardCharge(
        @Path("wallet_no") walletNo: String,
        @Body body: Body6,
    )
}
