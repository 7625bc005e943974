/*
 * Declares Retrofit endpoints for coupons: lookup by code or by numeric id, a filtered paged list
 * and the list of acquired coupons. Every call returns a parsed model or list, so errors surface
 * as exceptions.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.AcquisitionCoupon
import jp.elrirel.wallet.data.remote.models.Coupon
import jp.elrirel.wallet.data.remote.models.CouponSummary
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponApi {
    /**
     * code is URL-encoded into a single path segment.
     */
    @GET("coupons/data/{code}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getCouponByCode(
        @Path("code") code: String,
    ): Coupon

    @GET("coupons/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getCoupon(
        @Path("id") id: Long,
    ): Coupon

    /**
     * type is required and always sent. merchantId, limit, offset and status are omitted when
     * null.
     */
    @GET("coupons")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getCoupons(
        @Query("merchant_id") merchantId: Long?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("status") status: String?,
        @Query("type") type: String,
    ): List<CouponSummary>

    /**
     * status is required here, unlike in getCoupons, where it is optional.
     */
    @GET("coupons/acquisitions")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getAcquisitionCoupons(
        @Query("status") status: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): List<AcquisitionCoupon>
}
