/*
 * OkHttp calls authenticate after a response that challenges authentication. The code uses the
 * Retrofit method's annotations to decide whether a session refresh is allowed, and runs
 * SessionApi.refreshSession synchronously. It stores the new Authorization header and reauth token
 * in AppConfig, then returns the failed request rebuilt with the new Authorization header.
 * Returning null makes OkHttp stop retrying and hand the original response back to the caller.
 */
package app.network.auth

import app.api.SessionApi
import app.secure.AppConfig
import app.util.Logger2
import app.wallet.integration.PushNotificationSetting
import jp.elrirel.wallet.data.remote.models.SessonRefreshRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Invocation
import retrofit2.Retrofit

class TokenAuthenticator(
    private val tokenStore: AppConfig,
    private val deviceInfo: PushNotificationSetting,
    private val retrofit: Retrofit
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Logger2.debug("認証エラー: authenticateが呼ばれました")

        val request = response.request
        val invocation = request.tag(Invocation::class.java)

        val method = invocation?.method()

        // Refresh proceeds only for methods marked Authenticated without Unauthenticated; a method
        // with no Authenticated annotation, or a request without an Invocation tag, returns null.
        if (method?.getAnnotation(Authenticated::class.java) != null) {
            if (method.getAnnotation(Unauthenticated::class.java) != null) {
                // トークンリフレシュ不要なAPI
                Logger2.debug("トークンリフレッシュ不要なAPIです。エラーをそのまま流します。")
                return null
            }
        } else {
            // 認証不要のアノテーションが付けられたAPIで例外が流れてくるのはおかしい。
            Logger2.debug("これは認証不要のアノテーションをつけたAPIです。おかしいので見直し")
            return null
        }

        // トークンのリフレッシュ
        val sessionRequest = SessonRefreshRequest(
            popinfoId = deviceInfo.getPopinfoId().orEmpty(),
            reauthToken = tokenStore.getReAuthToken().orEmpty(),
            platform =  SessonRefreshRequest.Platform.ANDROID
        )

        // runBlocking holds the OkHttp thread until the suspend refresh call finishes, so the
        // retry decision can be returned synchronously.
        val isSuccessful = runBlocking {
            val authService = retrofit.create(SessionApi::class.java)

            // リフレッシュのリクエスト
            val refreshResponse =
                authService.refreshSession(sessionRequest)
            if (!refreshResponse.isSuccessful) {
                Logger2.error("トークンリフレッシュでエラー。" +
                        "StatusCode = ${refreshResponse.raw().code}, " +
                        "message = ${refreshResponse.errorBody()?.string()}"
                )
                return@runBlocking false
            }

            val headers = refreshResponse.raw().headers
            // The value saved is null when the refresh response has no Authorization header; the
            // reauth token is overwritten only when the body contains one.
            tokenStore.saveAuthorization(headers["Authorization"])
            refreshResponse.body()?.let {
                it.reauthToken?.let { reauthToken ->  tokenStore.saveReauthToken(reauthToken) }
            }

            return@runBlocking true
        }

        if (isSuccessful) {
            Logger2.debug("トークンのリフレッシュが成功しました。再度リクエストを送信します。")
            val authorization = tokenStore.getAuthorization()
            // If no authorization is stored even after a successful refresh, this yields null and
            // the request is not retried.
            return authorization?.let {
                request.newBuilder()
                    .header("Authorization", it)
                    .build()
            }
        } else {
            Logger2.debug("トークン生成に失敗しました。")
            return null
        }
    }
}
