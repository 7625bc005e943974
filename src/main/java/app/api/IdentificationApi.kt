/*
 * Declares one Retrofit call, with no arguments, that fetches the identification record and throws
 * on a non-2xx reply.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.ApiRelationAuthInfo
import retrofit2.http.GET
import retrofit2.http.Headers

interface IdentificationApi {
    @GET("identification")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getIdentification(): ApiRelationAuthInfo
}
