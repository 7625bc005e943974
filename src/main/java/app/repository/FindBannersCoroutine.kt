/*
 * Fetches banners with a plain GET through the OkHttp client, reads the body as text and parses it
 * with Moshi into HealthCareBanners. A missing body or a null parse result throws SilentException.
 */
package app.repository

import app.core.await
import app.model.Result2
import app.model.SilentException
import jp.elrirel.wallet.model.HealthCareBanners
import app.util.Logger2
import okhttp3.Request

suspend fun HealthCareRepository.findBanners(): Result2<HealthCareBanners> {
  val request = Request.Builder()
    .url("")
    .get()
    .build()
  val response = okHttpClient.newCall(request).await()
  val bannersJson = response.body?.string()
    ?: throw SilentException("bodyがnullです。")
  Logger2.log("Responseのbody: $bannersJson")
  // Malformed JSON makes Moshi throw its own exception here rather than return null.
  val entity = moshi.adapter(HealthCareBanners::class.java)
    .fromJson(bannersJson)
    ?: throw SilentException("parse結果がnullです。")

  return Result2.Success(entity)
}

class FindBannersCoroutine(private val repository: HealthCareRepository) : suspend () -> Result2<HealthCareBanners> {
    override suspend fun invoke() = repository.findBanners()
}
