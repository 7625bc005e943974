/*
 * Declares one Retrofit GET, marked @Authenticated, for the user's tags, decoded straight into a
 * list; a non-2xx status throws.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.Tag
import retrofit2.http.GET
import retrofit2.http.Headers

interface TagApi {
    /**
     * ユーザーのタグの一覧取得
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @GET("tags/user")
    suspend fun getUserTags(): List<Tag>
}
