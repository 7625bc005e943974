/*
 * Downloads the startup settings JSON over OkHttp and parses it with Moshi. It then combines the
 * server's user-approval notice with the notice time and version stored in preferences to build a
 * ForceNoticeState. ForceNoticeCoroutine exposes this as a no-argument suspend function.
 */
package app.repository

import app.core.await
import app.model.ForceNoticeState
import app.model.Result2
import app.model.SilentException
import jp.elrirel.wallet.model.StartUpSettings
import okhttp3.Request
import kotlin.coroutines.Continuation

suspend fun AppSettingRepository.findForceNotice(): Result2<ForceNoticeState> {

    val request = Request.Builder().url("https://wallet-settings.example/appli-startup/settings.json")
        .get()
        .build()

    // A null body throws SilentException. JSON that parses to null, or that has no startUpSetting,
    // is not an error: it falls through to the final default ForceNoticeState(0).
    return (okHttpClient.newCall(request).await()
        .body?.string() ?: throw SilentException("body\u304cnull\u3067\u3059\u3002"))
        .also { logDebug("Response\u306ebody: $it") }
        .let { moshi.adapter(StartUpSettings::class.java).fromJson(it) }
        ?.startUpSetting
        ?.let {
            val time = preferences.store.getLong(preferences.forceNoticeTimeKey)
            val userApproval = it.userApproval
            // A missing server version counts as 0, the same default used for the stored version
            // below.
            val appVersion = userApproval.version ?: 0
            val currentVersion = preferences.store.getInt(preferences.forceNoticeVersionKey, 0)
            ForceNoticeState(
                it.termUpdateAt,
                time,
                appVersion,
                userApproval.message,
                userApproval.url,
                currentVersion
            )
        }
        ?.let { Result2.Success(it) }
        ?: Result2.Success(ForceNoticeState(0))
}

class ForceNoticeCoroutine(private val repository: AppSettingRepository, completion: Continuation<*>?) :
    suspend () -> Result2<ForceNoticeState> {
    override suspend fun invoke() = repository.findForceNotice()
}
