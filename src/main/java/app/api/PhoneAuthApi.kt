/*
 * Declares Retrofit calls that start and verify phone authentication under a wallet number. Each
 * endpoint is declared twice with the same path and types. In each pair, only the re-prefixed
 * variant carries @Authenticated. Both the plain and re-variants throw on a non-2xx reply.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.PhoneAuthResponse
import jp.elrirel.wallet.data.remote.models.PhoneAuthStatusRequest
import jp.elrirel.wallet.data.remote.models.PhoneAuthStatusResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PhoneAuthApi {
    @POST("auths/{wallet_no}/phones")
    @Headers("Content-Type: application/json")
    suspend fun startPhoneAuth(@Path("wallet_no") walletNo: String): PhoneAuthResponse

    @POST("auths/{wallet_no}/phones")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun restartPhoneAuth(@Path("wallet_no") walletNo: String): PhoneAuthResponse

    @POST("auths/{wallet_no}/phones/verify")
    @Headers("Content-Type: application/json")
    suspend fun verifyPhoneAuth(
        @Path("wallet_no") walletNo: String,
        @Body body: PhoneAuthStatusRequest,
    ): PhoneAuthStatusResponse

    @POST("auths/{wallet_no}/phones/verify")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun reverifyPhoneAuth(
        @Path("wallet_no") walletNo: String,
        @Body body: PhoneAuthStatusRequest,
    ): PhoneAuthStatusResponse
}
