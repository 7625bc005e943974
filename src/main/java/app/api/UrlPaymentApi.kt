/*
 * Declares one Retrofit call that looks up client information by a string id sent as a query
 * parameter. A non-2xx reply throws.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.UrlPaymentClientInfo
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface UrlPaymentApi {
    @GET("urlpayment/client/info")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getClientInfo(
        @Query("id") id: String,
    ): UrlPaymentClientInfo
}
