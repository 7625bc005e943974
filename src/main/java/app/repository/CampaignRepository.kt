/*
 * Downloads the default campaign JSON with the injected OkHttpClient and parses it with Moshi into
 * GiftResultDefines. findInfoByDefault calls fetchDefaultCampaign, reads the body as text and
 * wraps the parsed value in Result2.Success. A null body or a null parse result throws
 * SilentException instead of returning a failed Result2.
 */
package app.repository

import app.api.CampaignApi as GiftApi
import app.secure.AppConfig as AppPreferences
import app.core.await
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import app.util.Logger2
import app.model.Result2
import app.model.SilentException
import jp.elrirel.wallet.model.GiftResultDefines

class CampaignRepository(
    val preferences: AppPreferences,
    val giftApi: GiftApi,
    val okHttpClient: OkHttpClient,
    val moshi: Moshi,
) : BaseRepository(preferences) {

    suspend fun fetchDefaultCampaign(): ResponseBody? {
        Logger2.log("キャンペーンIDが見つからないためデフォルトのキャンペーン情報を取得")
        val request = Request.Builder()
            .url("https://assets.example/campaigns/campaign_%ID.json".replace("%ID", "default"))
            .get()
            .build()
        val response = okHttpClient.newCall(request).await()
        // The caller receives the unread body; findInfoByDefault consumes it through string().
        return response.body
    }

    /**
     * デフォルトのキャンペーン情報を取得して当選・落選の定義に変換する
     */
    suspend fun findInfoByDefault(): Result2<GiftResultDefines> {
        val body = fetchDefaultCampaign() ?: throw SilentException("bodyがnullです。")
        // OkHttp's string() reads the whole body into memory and closes it, so the body can be
        // read only once.
        val defines = moshi.adapter(GiftResultDefines::class.java).fromJson(body.string())
            ?: throw SilentException("parse結果がnullです。")
        return Result2.Success(defines)
    }
}
