package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.InlineResponse20014
import jp.elrirel.wallet.data.remote.models.InlineResponse20015
import jp.elrirel.wallet.data.remote.models.Merchant
import jp.elrirel.wallet.data.remote.models.MerchantSummary
import retrofit2.http.GET
import retrofit2.http.Headers

interface MerchantApi {
    /**
     * 周辺の加盟店を検索する。位置情報と検索範囲を指定して周辺に存在する加盟店を検索します。
     * @param lat 緯度
     * @param lng 経度
     * @param radius 指定地点からの半径 (m)
     * @param categoryID 検索対象のカテゴリー
     * @param limit 取得数
     * @param offset 取得開始場所
     * @param status 加盟店ステータス
     * @param tagID タグ ID
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @GET("merchants/summary")
    suspend fun searchMerchants(
        @retrofit2.http.Query("lat") lat: kotlin.Double? = null,
        @retrofit2.http.Query("lng") lng: kotlin.Double? = null,
        @retrofit2.http.Query("radius") radius: kotlin.Int? = null,
        @retrofit2.http.Query("categoryID") categoryID: kotlin.Long? = null,
        @retrofit2.http.Query("limit") limit: kotlin.Int? = null,
        @retrofit2.http.Query("offset") offset: kotlin.Int? = null,
        @retrofit2.http.Query("status") status: kotlin.String? = null,
        @retrofit2.http.Query("tagID") tagID: kotlin.Long? = null
    ): List<MerchantSummary>

    /**
     * 地点からの半径で加盟店分布を取得します
     * @param radius 地点からの半径 (m)
     * @param radiusFromLocation 加盟店の重心からの平均距離 (m)
     * @param lat 緯度
     * @param lng 経度
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @GET("merchants/area_locations")
    suspend fun getAreaLocations(
        @retrofit2.http.Query("radius") radius: kotlin.Double,
        @retrofit2.http.Query("radius_from_location") radiusFromLocation: kotlin.Double,
        @retrofit2.http.Query("lat") lat: kotlin.Double,
        @retrofit2.http.Query("lng") lng: kotlin.Double
    ): InlineResponse20015

    /**
     * 加盟店のエリア分布を取得します
     * @param radius 半径 (m)
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @GET("merchants/areas")
    suspend fun getAreas(
        @retrofit2.http.Query("radius") radius: kotlin.Double
    ): InlineResponse20014

    /**
     * 加盟店の詳細情報を取得
     * @param id merchantID
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @GET("merchants/{id}")
    suspend fun getMerchant(@retrofit2.http.Path("id") id: kotlin.Long): Merchant

}
