/*
 * Declares Retrofit calls to request a transfer and to look up transfer information by code and
 * wallet number. Both throw on a non-2xx reply.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.GetTransferInfoResponse
import jp.elrirel.wallet.data.remote.models.RequestTransferResponse
import jp.elrirel.wallet.data.remote.models.TransferRequestInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface TransferApi {
    @POST("transfers/request")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun requestTransfer(@Body body: TransferRequestInfo): RequestTransferResponse

    /**
     * Both query values are non-null, so each request always carries code and wallet_no.
     */
    @GET("transfers/info")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getTransferInfo(
        @Query("code") code: String,
        @Query("wallet_no") walletNo: String,
    ): GetTransferInfoResponse
}
