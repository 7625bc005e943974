/*
 * Downloads the merchant map style JSON from a fixed URL with the repository's OkHttp client and
 * returns the body text inside Success.
 */
package app.repository

import app.core.await
import app.model.Result2
import app.model.SilentException
import app.util.Logger2
import okhttp3.Request

class FindMerchantMapStyleContinuation(
    private val repository: MerchantRepository,
) : suspend () -> Result2<String> {
    companion object {
        const val MAP_STYLE_URL =
            "https://assets.example/merchant/map_style.json"
    }

    override suspend fun invoke(): Result2<String> {
        val request = Request.Builder().url(MAP_STYLE_URL).get().build()
        val response = repository.okHttpClient.newCall(request).await()
        // A response without a body throws SilentException instead of producing a result; the body
        // can be read only once, so it is kept in json.
        val json = response.body?.string() ?: throw SilentException("bodyがnullです。")
        Logger2.log("Responseのbody: $json")
        return Result2.Success(json)
    }
}
