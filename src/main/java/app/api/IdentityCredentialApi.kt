/*
 * Declares Retrofit endpoints for changing an identity's password and email address and for
 * verifying an email token. Only the password call carries @ReauthRequired in addition to
 * @Authenticated. The calls that return Unit report failure only by throwing.
 */
package app.api

import app.network.auth.Authenticated
import app.network.auth.ReauthRequired
import jp.elrirel.wallet.data.remote.models.AddNewEmailAddressRequest
import jp.elrirel.wallet.data.remote.models.UpdateIdentityPasswordRequest
import jp.elrirel.wallet.data.remote.models.VerifyNewEmailAddressResponse
import jp.elrirel.wallet.data.remote.models.VerifyTokenForEmailAddressRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IdentityCredentialApi {
    @PUT("identities/{id}/password")
    @Headers("Content-Type: application/json")
    @ReauthRequired
    @Authenticated
    suspend fun updateIdentityPassword(
        @Path("id") id: Long,
        @Body body: UpdateIdentityPasswordRequest
    )

    /**
     * This is the only call here with no id in the path; the token travels in the body.
     */
    @POST("verifications/email")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun verifyEmailAddress(
        @Body body: VerifyTokenForEmailAddressRequest
    ): VerifyNewEmailAddressResponse

    @PUT("identities/{id}/email")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun updateEmailAddress(
        @Path("id") id: Long,
        @Body body: AddNewEmailAddressRequest
    )
}
