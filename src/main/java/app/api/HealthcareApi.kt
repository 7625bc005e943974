/*
 * Declares Retrofit endpoints for healthcare records keyed by a numeric id: reading and updating
 * the id record, uploading and reading data, and reading point history. LocalDate is aliased as
 * f_2 for the date-range queries. Most calls return Response, which leaves status checks to the
 * caller. updateHealthcareId instead returns the model directly and throws on failure.
 */
package app.api

import org.threeten.bp.LocalDate as f_2
import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.HealthcareData
import jp.elrirel.wallet.data.remote.models.HealthcareGrantedPoint
import jp.elrirel.wallet.data.remote.models.HealthcareId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HealthcareApi {
    @GET("healthcare/id/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getHealthcareId(
        @Path("id") id: Long
    ): Response<HealthcareId>

    /**
     * This PUT carries no body; the id in the path is its only input.
     */
    @PUT("healthcare/id/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun updateHealthcareId(
        @Path("id") id: Long
    ): HealthcareId

    /**
     * The list is serialized as one JSON array. The reply is read through Response.body().
     */
    @POST("healthcare/data/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun postHealthcareData(
        @Path("id") id: Long,
        @Body bodyData: List<HealthcareData>
    ): Response<List<HealthcareGrantedPoint>>

    /**
     * startDate and endDate are required, and dataType is omitted when null.
     */
    @GET("healthcare/data/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getHealthcareData(
        @Path("id") id: Long,
        @Query("start_date") startDate: f_2,
        @Query("end_date") endDate: f_2,
        @Query("data_type") dataType: Int?
    ): Response<List<HealthcareData>>

    /**
     * Uses the same date-range shape as getHealthcareData, but with no type filter.
     */
    @GET("healthcare/pointhistory/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getHealthcarePointHistory(
        @Path("id") id: Long,
        @Query("start_date") startDate: f_2,
        @Query("end_date") endDate: f_2
    ): Response<List<HealthcareGrantedPoint>>
}
