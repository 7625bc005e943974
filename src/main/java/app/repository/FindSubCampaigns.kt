/*
 * Downloads the sub-campaign banner list as JSON through the repository's OkHttp client and parses
 * it into Campaigns with the repository's Moshi adapter.
 */
package app.repository

import app.core.await
import app.model.Result2
import app.model.SilentException
import app.util.logI
import jp.elrirel.wallet.model.Campaigns
import okhttp3.Request

class FindSubCampaigns(
    private val repository: HttpApiRepository
) : suspend () -> Result2<Campaigns> {

    override suspend fun invoke(): Result2<Campaigns> {
        val request = Request.Builder()
            .url("https://assets.example/campaigns/banners/banners_sub.json")
            .get()
            .build()
        // A missing body or a null parse result throws SilentException instead of returning a
        // failure, so Success is the only value this function returns.
        val ob = repository.okHttpClient.newCall(request)
            .await()
            .body?.string()
            ?: throw SilentException("bodyがnullです。")
        "Responseのbody: $ob".logI()
        val obj =
            repository.moshi.adapter(Campaigns::class.java).fromJson(ob)
                ?: throw SilentException("parse結果がnullです。")
        return Result2.Success(obj)
    }
}
