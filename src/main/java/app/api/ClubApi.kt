/*
 * Declares one Retrofit call that lists the clubs for a wallet number given as a path segment. A
 * non-2xx reply throws.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.InlineResponse2008
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ClubApi {
    @GET("wallets/{wallet_no}/clubs")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getClubs(
        @Path("wallet_no") walletNo: String,
    ): List<InlineResponse2008>
}
