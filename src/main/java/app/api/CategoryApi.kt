/*
 * Declares one Retrofit call that fetches the category list and throws on a non-2xx reply.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.Category
import retrofit2.http.GET
import retrofit2.http.Headers

interface CategoryApi {
    @GET("categories")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getCategories(): List<Category>
}
