/*
 * Declares one Retrofit POST, marked @Authenticated, that sends a RegisterSevenbankReloadQrRequest
 * and returns Response<Any>, so a failing status comes back to the caller instead of being thrown.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.RegisterSevenbankReloadQrRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SevenbankReloadApi {
    /**
     * セブン銀行QR連携
     * @param body body
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("sevenbank/reloads/qr")
    suspend fun registerSevenbankReloadQr(@Body body: RegisterSevenbankReloadQrRequest): Response<Any>
}
