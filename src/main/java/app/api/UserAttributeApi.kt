/*
 * Declares Retrofit calls that read and write the user attributes for a numeric id. Both return
 * Response, so status handling falls to the caller.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.PostedUserAttribute
import jp.elrirel.wallet.data.remote.models.UserAttribute
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserAttributeApi {
    /**
     * type is omitted from the URL when null.
     */
    @GET("user/attr/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getUserAttributes(
        @Path("id") id: Long,
        @Query("type") type: Int?
    ): Response<List<UserAttribute>>

    /**
     * The list is sent as one JSON array.
     */
    @POST("user/attr/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun postUserAttributes(
        @Path("id") id: Long,
        @Body attributes: List<PostedUserAttribute>
    ): Response<Any>
}
