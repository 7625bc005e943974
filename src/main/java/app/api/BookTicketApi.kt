/*
 * Declares Retrofit endpoints for book tickets: listing tickets globally or per wallet, reading a
 * single ticket, acquiring and using tickets, and listing their use history. ZonedDateTime is
 * imported under the alias t_2, so the date filters take that type. Wallet-scoped calls put the
 * wallet number into the path, and nullable query arguments are dropped from the URL when null.
 */
package app.api

import org.threeten.bp.ZonedDateTime as t_2
import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.AcquireBookTicketResponse
import jp.elrirel.wallet.data.remote.models.Body18
import jp.elrirel.wallet.data.remote.models.Body19
import jp.elrirel.wallet.data.remote.models.BookTicket
import jp.elrirel.wallet.data.remote.models.BookTicketAvailable
import jp.elrirel.wallet.data.remote.models.BookTicketAvailableSummary
import jp.elrirel.wallet.data.remote.models.BookTicketSummary
import jp.elrirel.wallet.data.remote.models.InlineResponse20011
import jp.elrirel.wallet.data.remote.models.InlineResponse2009
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookTicketApi {
    /**
     * code is required. merchantId, from and to are optional filters that are omitted when null.
     * The dates become query strings through the Retrofit string converter in use, or through
     * toString() if none applies.
     */
    @GET("wallets/{wallet_no}/booktickets/histories/uses")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getBookTicketUses(
        @Path("wallet_no") walletNo: String,
        @Query("code") code: String,
        @Query("merchant_id") merchantId: Long?,
        @Query("from") from: t_2?,
        @Query("to") to: t_2?,
    ): List<InlineResponse20011>

    /**
     * Both ids are path segments, so this reads one entry under a wallet. getBookTicket, by
     * contrast, takes no wallet number.
     */
    @GET("wallets/{wallet_no}/booktickets/{acquire_id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getBookTicketAvailable(
        @Path("wallet_no") walletNo: String,
        @Path("acquire_id") acquireId: Long,
    ): BookTicketAvailable

    /**
     * limit and offset page the list. A null for any argument sends no value for it.
     */
    @GET("booktickets")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getBookTickets(
        @Query("merchant_wallet_no") merchantWalletNo: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("status") status: String?,
    ): List<BookTicketSummary>

    @GET("wallets/{wallet_no}/booktickets")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getWalletBookTickets(
        @Path("wallet_no") walletNo: String,
        @Query("merchant_wallet_no") merchantWalletNo: String?,
        @Query("status") status: String?
    ): List<BookTicketAvailableSummary>

    /**
     * The acting wallet goes in the path and the receiving wallet in the to_wallet_no query.
     * toWalletNo is non-null, so it is always sent.
     */
    @POST("wallets/{wallet_no}/booktickets")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun acquireBookTicket(
        @Path("wallet_no") walletNo: String,
        @Query("to_wallet_no") toWalletNo: String,
        @Body body: Body18,
    ): AcquireBookTicketResponse

    /**
     * The reply is parsed as a JSON array into a list.
     */
    @POST("wallets/{wallet_no}/booktickets/use")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun useBookTicket(
        @Path("wallet_no") walletNo: String,
        @Body body: Body19,
    ): List<InlineResponse2009>

    @GET("booktickets/{ticket_id}")
    @Headers("Content-Type: application/json")
    @Authenticated
    suspend fun getBookTicket(
        @Path("ticket_id") ticketId: Long,
    ): BookTicket
}
