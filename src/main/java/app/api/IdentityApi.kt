/*
 * Declares Retrofit endpoints on identities keyed by numeric id: creation, reads, updates, phone
 * registration, point-use settings, account transfer and cancellation. The return type decides
 * error handling. Calls returning Response hand non-2xx replies back for the caller to inspect,
 * while those returning a model or Unit throw an HTTP exception. Cancellation has two endpoints: a
 * DELETE on identities/{id}/canceling and a POST on its confirm subpath.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.ConfirmCancelResponse
import jp.elrirel.wallet.data.remote.models.CreateIdentityRequest
import jp.elrirel.wallet.data.remote.models.CreateIdentityResponse
import jp.elrirel.wallet.data.remote.models.GetRefreshExpirationDateByID200Response
import jp.elrirel.wallet.data.remote.models.Identity
import jp.elrirel.wallet.data.remote.models.IdentityWithEmailAddress
import jp.elrirel.wallet.data.remote.models.InlineResponse2002
import jp.elrirel.wallet.data.remote.models.PromoteIdentityRequest
import jp.elrirel.wallet.data.remote.models.RegisterPhoneNumberRequest
import jp.elrirel.wallet.data.remote.models.UpdateIdentityRequest
import jp.elrirel.wallet.data.remote.models.UpdatePointUseInfoByIDRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IdentityApi {
    @POST("identities/{id}/canceling/confirm")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun confirmCancelIdentity(@Path("id") id: Long): ConfirmCancelResponse

    /**
     * Uses PUT on the identity path, while updateIdentity uses PATCH on the same path. Returns
     * Unit, so any reply body is ignored.
     */
    @PUT("identities/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun promoteIdentity(
        @Path("id") id: Long,
        @Body body: PromoteIdentityRequest
    )

    /**
     * Wrapped in Response, so a rejected creation comes back with its status code and error body
     * rather than as an exception.
     */
    @POST("identities")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun createIdentity(
        @Body body: CreateIdentityRequest
    ): Response<CreateIdentityResponse>

    /**
     * Response<Any> lets the caller read the status without a fixed body model.
     */
    @PATCH("identities/{id}/use_point")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun updatePointUse(
        @Path("id") id: Long,
        @Body body: UpdatePointUseInfoByIDRequest
    ): Response<Any>

    /**
     * A POST with no body; the id in the path is the only input.
     */
    @POST("identities/{id}/account_transfer")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun startAccountTransfer(
        @Path("id") id: Long,
    ): GetRefreshExpirationDateByID200Response

    @GET("identities/{id}/use_point")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getIdentityPointUse(
        @Path("id") id: Long
    ): InlineResponse2002

    @GET("identities/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getIdentityWithEmail(
        @Path("id") id: Long
    ): IdentityWithEmailAddress

    /**
     * Returns Unit, so success is signalled only by the call not throwing.
     */
    @POST("identities/{id}/phone")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun registerPhoneNumber(
        @Path("id") id: Long,
        @Body body: RegisterPhoneNumberRequest
    )

    @PATCH("identities/{id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun updateIdentity(
        @Path("id") id: Long,
        @Body body: UpdateIdentityRequest
    ): Identity

    /**
     * A DELETE with no body. Response<Any> exposes the status to the caller instead of throwing.
     */
    @DELETE("identities/{id}/canceling")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun cancelIdentity(
        @Path("id") id: Long
    ): Response<Any>
}
