/*
 * Declares Retrofit calls that add and remove a merchant favorite. Both use the same path, one
 * with POST and one with DELETE, and both send user_id as a query parameter.
 */
package app.api

import app.network.auth.Authenticated
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MerchantFavoriteApi {
    /**
     * Returns Response<Any>, so a failed delete is reported by its status. addMerchantFavorite, by
     * contrast, throws on failure.
     */
    @DELETE("merchants/{id}/favorites")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun deleteMerchantFavorite(
        @Path("id") id: Long,
        @Query("user_id") userId: Long,
    ): Response<Any>

    @POST("merchants/{id}/favorites")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun addMerchantFavorite(
        @Path("id") id: Long,
        @Query("user_id") userId: Long,
    )
}
