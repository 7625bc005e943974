/*
 * Declares two Retrofit GET calls that read the server's version and environment data; neither
 * call is marked @Authenticated, and both throw on a non-2xx status.
 */
package app.api

import jp.elrirel.wallet.data.remote.models.Environment
import jp.elrirel.wallet.data.remote.models.Version
import retrofit2.http.GET
import retrofit2.http.Headers

interface AppInfoApi {
    /**
     * バージョン情報を取得
     */
    @Headers("Content-Type: application/json")
    @GET("version")
    suspend fun getVersion(): Version

    /**
     * 環境変数を取得
     */
    @Headers("Content-Type: application/json")
    @GET("environment")
    suspend fun getEnvironment(): Environment
}
