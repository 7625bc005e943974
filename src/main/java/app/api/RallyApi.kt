/*
 * Declares the Retrofit calls for stamp rallies: listing rallies and a wallet's participations,
 * reading a rally with its stamps and spots, joining a rally, acquiring a stamp, listing acquired
 * stamps and exchanging coins. Every call is marked @Authenticated and returns a Response, so a
 * non-2xx status comes back for the caller to inspect rather than being thrown. Rally and stamp
 * ids are Long path values, and the wallet number is a String. Most wallet calls sit under
 * wallets/{wallet_no}/rallies/. getRallyParticipations instead puts the wallet number right after
 * rallies/, where the other rallies/ paths hold a rally id.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.AcquireStampRequest
import jp.elrirel.wallet.data.remote.models.AcquireStampResponse
import jp.elrirel.wallet.data.remote.models.ParticipateRallyResponse
import jp.elrirel.wallet.data.remote.models.Rally
import jp.elrirel.wallet.data.remote.models.RallyAcquired
import jp.elrirel.wallet.data.remote.models.RallyCoin
import jp.elrirel.wallet.data.remote.models.RallyParticipation
import jp.elrirel.wallet.data.remote.models.RallySpot
import jp.elrirel.wallet.data.remote.models.RallyStamp
import jp.elrirel.wallet.data.remote.models.RallyWithProgress
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getAcquiredRallyStamps and participateRally share the path
 * wallets/{wallet_no}/rallies/{rally_id} and differ only by GET versus POST, so changing either
 * verb would send both to the same endpoint. A null limit, offset or status is left out of the
 * query entirely, so getRallies() with no arguments sends no paging parameters. getRallySpots and
 * getStampSpots both decode List<RallySpot>; the second adds stamps/{stamp_id} to the path to
 * narrow the list to one stamp. acquireRallyStamp is the only call here with a request body.
 */
interface RallyApi {
    /**
     * ウォレットの参加してるラリーを返却
     * @param walletNo ウォレット番号
     * @param limit limit
     * @param offset offset
     * @param status ステータス
     */
    @Authenticated
    @GET("rallies/{wallet_no}/participation")
    suspend fun getRallyParticipations(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Query("limit") limit: kotlin.Int? = null,
        @Query("offset") offset: kotlin.Int? = null,
        @Query("status") status: kotlin.String? = null
    ): Response<List<RallyParticipation>>

    /**
     * ラリーのスタンプ一覧を返す
     * @param rallyId ラリーID
     */
    @Authenticated
    @GET("rallies/{rally_id}/stamps")
    suspend fun getRallyStamps(
        @Path(value = "rally_id") rallyId: kotlin.Long
    ): Response<List<RallyStamp>>

    /**
     * ラリースタンプをアクワイヤ
     * @param walletNo ウォレット番号
     * @param rallyId ラリーID
     * @param stampId スタンプID
     */
    @Authenticated
    @POST("wallets/{wallet_no}/rallies/{rally_id}/acquire/{stamp_id}")
    suspend fun acquireRallyStamp(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Path(value = "rally_id") rallyId: kotlin.Long,
        @Path(value = "stamp_id") stampId: kotlin.Long,
        @Body body: AcquireStampRequest
    ): Response<AcquireStampResponse>

    /**
     * ラリーに参加
     * @param walletNo ウォレット番号
     * @param rallyId ラリーID
     */
    @Authenticated
    @POST("wallets/{wallet_no}/rallies/{rally_id}")
    suspend fun participateRally(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Path(value = "rally_id") rallyId: kotlin.Long
    ): Response<ParticipateRallyResponse>

    /**
     * ラリーを取得
     * @param rallyId ラリーID
     */
    @Authenticated
    @GET("rallies/{rally_id}")
    suspend fun getRally(
        @Path(value = "rally_id") rallyId: kotlin.Long
    ): Response<RallyWithProgress>

    /**
     * ラリーのコインを交換
     * @param walletNo ウォレット番号
     * @param rallyId ラリーID
     */
    @Authenticated
    @POST("wallets/{wallet_no}/rallies/{rally_id}/exchange/point")
    suspend fun exchangeRallyCoins(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Path(value = "rally_id") rallyId: kotlin.Long
    ): Response<List<RallyCoin>>

    /**
     * ラリースタンプスポット一覧
     * @param rallyId ラリーID
     */
    @Authenticated
    @GET("rallies/{rally_id}/spots")
    suspend fun getRallySpots(
        @Path(value = "rally_id") rallyId: kotlin.Long
    ): Response<List<RallySpot>>

    /**
     * スタンプのスポットの一覧を返却
     * @param rallyId ラリーID
     * @param stampId スタンプID
     */
    @Authenticated
    @GET("rallies/{rally_id}/stamps/{stamp_id}/spots")
    suspend fun getStampSpots(
        @Path(value = "rally_id") rallyId: kotlin.Long,
        @Path(value = "stamp_id") stampId: kotlin.Long
    ): Response<List<RallySpot>>

    /**
     * ラリーのアクワイヤ済みを返却
     * @param rallyId ラリーID
     * @param walletNo ウォレット番号
     */
    @Authenticated
    @GET("wallets/{wallet_no}/rallies/{rally_id}")
    suspend fun getAcquiredRallyStamps(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Path(value = "rally_id") rallyId: kotlin.Long
    ): Response<List<RallyAcquired>>

    /**
     * ラリーの一覧取得
     * @param limit limit
     * @param offset offset
     */
    @Authenticated
    @GET("rallies")
    suspend fun getRallies(
        @Query("limit") limit: kotlin.Int? = null,
        @Query("offset") offset: kotlin.Int? = null
    ): Response<List<Rally>>
}
