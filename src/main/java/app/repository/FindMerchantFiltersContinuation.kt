/*
 * Fetches the merchant search filter JSON from a fixed URL, logs the raw body and parses it into
 * MerchantSearchFilters.
 */
package app.repository

import app.core.await
import app.model.Result2
import app.model.SilentException
import app.util.Logger2
import jp.elrirel.wallet.model.MerchantSearchFilters
import okhttp3.Request

class FindMerchantFiltersContinuation(private val repository: MerchantRepository) : suspend () -> Result2<MerchantSearchFilters> {

    override suspend fun invoke() = run {
        val request =
            Request.Builder().url("https://campaign-assets.example/merchant-filter/merchant_filters.json").get().build()
        val response = repository.okHttpClient.newCall(request).await()
        // Any response status reaches this step; only a null body stops it with SilentException.
        val body = response.body?.string() ?: throw SilentException("bodyがnullです。")
        Logger2.log("Responseのbody: $body")
        // A JSON null also throws, so a success always carries a non-null value.
        val code = repository.moshi.adapter(MerchantSearchFilters::class.java).fromJson(body)
            ?: throw SilentException("parse結果がnullです。")
        return@run Result2.Success(code)
    }
}
