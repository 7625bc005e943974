/*
 * Declares Retrofit calls that send a password reset mail, reset the password using a token in the
 * path, and reset a PIN by identity id. The first two return Unit, so any response body is dropped
 * and a non-2xx status throws. resetPinForce returns a Response, so checking the status is left to
 * the caller.
 */
package app.api

import jp.elrirel.wallet.data.remote.models.PasswordResetRequest
import jp.elrirel.wallet.data.remote.models.ResetPasswordForceRequest
import jp.elrirel.wallet.data.remote.models.ResetPasswordRequest
import app.network.auth.Authenticated
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PasswordResetApi {
    /**
     * パスワードリセットメールの送信
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("password_reset")
    suspend fun requestPasswordReset(@Body body: PasswordResetRequest): Unit

    /**
     * Reset the password パスワードをリセットします
     * @param token リセット用トークン
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("password_reset/{token}")
    suspend fun resetPassword(@Path("token") token: kotlin.String, @Body body: ResetPasswordRequest): Unit

    /**
     * PIN のリセット
     * @param id identityの id
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "identities/{id}/pin_reset", hasBody = true)
    suspend fun resetPinForce(@Path("id") id: kotlin.Long, @Body body: ResetPasswordForceRequest): Response<Any>

}
