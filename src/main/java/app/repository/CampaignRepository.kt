package app.repository

import app.api.GiftApi
import app.preference.AppPreferences
import app.util.await
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class CampaignRepository(
    val preferences: AppPreferences,
    val giftApi: GiftApi,
    val okHttpClient: OkHttpClient,
    val moshi: Moshi,
) : BaseRepository(preferences) {

    /**
     * The URL always resolves to the "default" campaign file; the returned body is null when the
     * response has none.
     */
    suspend fun fetchDefaultCampaign(): ResponseBody? {
        mk.a_2.a("キャンペーンIDが見つからないためデフォルトのキャンペーン情報を取得")
        val request = Request.Builder()
            .url("https://assets.example/campaigns/campaign_%ID.json".replace("%ID", "default"))
            .get()
            .build()
        // The response is not checked for success, so an error body can be returned to the caller.
        val response = okHttpClient.newCall(request).await()
        return response.body
    }
}
