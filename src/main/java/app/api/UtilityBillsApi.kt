/*
 * Declares Retrofit calls to create and confirm a utility bill payment for a wallet number. Both
 * return parsed models, so a non-2xx reply throws.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.Body11
import jp.elrirel.wallet.data.remote.models.Body12
import jp.elrirel.wallet.data.remote.models.InlineResponse2011
import jp.elrirel.wallet.data.remote.models.UtilityBillsPaymentInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UtilityBillsApi {
    /**
     * The two calls use different body types and path suffixes: payments here and confirm below.
     */
    @POST("wallets/{wallet_no}/utility_bills/payments")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun createUtilityBillsPayment(
        @Path("wallet_no") walletNo: String,
        @Body body: Body12,
    ): InlineResponse2011

    @POST("wallets/{wallet_no}/utility_bills/confirm")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun confirmUtilityBillsPayment(
        @Path("wallet_no") walletNo: String,
        @Body body: Body11,
    ): UtilityBillsPaymentInfo
}
