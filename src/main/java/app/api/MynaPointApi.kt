/*
 * Declares one Retrofit POST with no request body, marked @Authenticated, whose decoded result is
 * returned directly, so a non-2xx status throws.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.InlineResponse2013
import retrofit2.http.Headers
import retrofit2.http.POST

interface MynaPointApi {
    /**
     * マイナポイント連携リクエスト
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("mynapoint/request")
    suspend fun requestMynaPoint(): InlineResponse2013

}
