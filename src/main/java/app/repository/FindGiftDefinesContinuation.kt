/*
 * Downloads one campaign's gift result definitions as JSON and parses them with Moshi. A
 * non-success response falls back to the repository's default campaign body. A missing body or a
 * null parse result throws instead of returning a failure result.
 */
package app.repository

import app.core.await
import app.model.Result2
import app.model.SilentException
import jp.elrirel.wallet.model.GiftResultDefines
import okhttp3.Request
import java.io.IOException

class FindGiftDefinesContinuation(private val campaignCode: String, private val repository: GiftRepository) : suspend () -> Result2<GiftResultDefines> {

    override suspend fun invoke() = run {
        // The %ID placeholder is replaced with campaignCode, so the code abc yields a path ending
        // in campaign_abc.json.
        val url = "https://campaign-assets.example/campaigns/campaign_%ID.json".replace("%ID", campaignCode)
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val response = repository.okHttpClient.newCall(request).await()
        val responseBody = if (response.isSuccessful) {
            response.body ?: throw IOException("bodyがnullです。")
        } else {
            repository.fetchDefaultCampaign() ?: throw IOException("デフォルトのキャンペーンを取得しましたがbodyがnullです。")
        }
        val body = responseBody.string()
        val code = repository.moshi.adapter(GiftResultDefines::class.java).fromJson(body)
            ?: throw SilentException("parse結果がnullです。")
        return@run Result2.Success(code)
    }
}
