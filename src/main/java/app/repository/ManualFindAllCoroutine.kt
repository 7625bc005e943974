/*
 * Downloads the manual JSON with OkHttp, logs the raw body, parses it into Manuals with Moshi and
 * returns a success. The class wraps this as a suspend function, and exec simply delegates to
 * invoke.
 */
package app.repository

import app.core.await
import app.util.Logger2
import app.model.Result2
import app.model.SilentException
import jp.elrirel.wallet.model.Manuals
import okhttp3.Request

suspend fun ManualRepository.manualFindAllCoroutine(): Result2<Manuals> {
    val manualUrl = "https://files.example/manual/manual.json"
    val request = Request.Builder()
        .url(manualUrl)
        .get()
        .build()

    val call = okHttpClient.newCall(request)
    val response = call.await()
    // A missing response body throws SilentException instead of producing an empty result.
    val body = response.body?.string() ?: throw SilentException("bodyがnullです。")
    Logger2.log("Responseのbody: $body")
    // Moshi returns null when the JSON is the literal null, which is turned into a SilentException
    // here.
    val data = moshi.adapter(Manuals::class.java).fromJson(body) ?: throw SilentException("parse結果がnullです。")
    return Result2.Success(data)
}

class ManualFindAllCoroutine(private val repository: ManualRepository) : suspend () -> Result2<Manuals> {
    override suspend fun invoke() = repository.manualFindAllCoroutine()
    suspend fun exec() = invoke()
}
