/*
 * Downloads the campaign banner list as JSON with a plain GET on the repository's OkHttp client,
 * then parses it with the repository's Moshi into Campaigns, returned as Success.
 */
package app.repository

import app.util.Logger2 as Logger
import app.core.await
import app.model.Result2
import app.model.SilentException
import jp.elrirel.wallet.model.Campaigns
import okhttp3.Request

class FindAllCampaigns(
    private val repository: HttpApiRepository,
) : suspend () -> Result2<Campaigns> {
    override suspend fun invoke(
    ): Result2<Campaigns> {
        val url = "https://assets.example/campaigns/banners/banners.json"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val response = repository.okHttpClient.newCall(request).await()

        // string() reads the whole body into memory. A missing body ends the call with
        // SilentException.
        val body = response.body?.string()
            ?: throw SilentException("bodyがnullです。")
        Logger.log("Responseのbody: $body")

        // fromJson returns null for a JSON null literal, which is also thrown as SilentException.
        // Malformed JSON throws from fromJson itself.
        val campaigns = repository.moshi.adapter(Campaigns::class.java).fromJson(body)
            ?: throw SilentException("parse結果がnullです。")
        return Result2.Success(campaigns)
    }

}
