/*
 * Fetches a JSON notice list over HTTP with the repository's OkHttp client, parses it with the
 * repository's Moshi instance and returns the entry whose platform is "android".
 * FindLatestNoticeContinuation wraps the call as a no-argument suspend function, so it can be
 * stored and invoked later through invoke or exec. Problems are reported by throwing
 * SilentException, never as a failure result.
 */
package app.repository

import app.core.await
import jp.elrirel.wallet.model.LatestNotices
import jp.elrirel.wallet.model.LatestNotice
import app.model.Result2
import app.model.SilentException
import okhttp3.Request
import okhttp3.Response
import app.util.Logger2

suspend fun findLatestNotice(
    repository: NoticeRepository,
): Result2<LatestNotice> {
    val url = "https://wallet-notices.example/notice-info/notice_info.json"
    val request = Request.Builder()
        .url(url)
        .get()
        .build()
    val call = repository.okHttpClient.newCall(request)

    // リクエストを実行し、レスポンスが返って来るまで待つ。
    val response: Response = call.await()

    // The body can be read only once, so it is kept in json and reused for both the log line and
    // parsing.
    val json = response.body?.string() ?: throw SilentException("bodyがnullです。")
    Logger2.debug("Responseのbody: $json")
    val entries = repository.moshi.adapter(LatestNotices::class.java).fromJson(json) ?: throw SilentException("parse結果がnullです。")
    // Only the first entry with platform "android" is used; later matches are ignored.
    val entity = entries.notices.find { it.platform == "android" }
    if (entity != null) {
        return Result2.Success(entity)
    } else {
        throw SilentException("bodyのparseはできましたがAndroidの区分がありませんでした。" + "json=$json")
    }
}

class FindLatestNoticeContinuation(private val repository: NoticeRepository) : suspend () -> Result2<LatestNotice> {
    override suspend fun invoke() = findLatestNotice(repository)
    suspend fun exec() = invoke()
}
