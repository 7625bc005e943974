/*
 * Adds headers to each outgoing OkHttp request before passing it down the chain. It reads the
 * Retrofit Invocation tag to find the interface method being called, and only when that method
 * carries Authenticated does it copy the stored authorization value into the Authorization header.
 * Every request also gets a User-Agent built from fixed app values plus the device's Android
 * release and model.
 */
package app.network.auth

import android.os.Build
import app.secure.AppConfig
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * アノテーションによって、認証が必要なAPIの場合はリクエストヘッダに Authorizationヘッダを追加する。
 * 全てのリクエストに以下のuser agentを付与する
 *  [アプリ名]/[アプリバージョン] ([アプリID]; versionCode:[バージョンコード]; Android [Androidバージョン]) OkHttpClient/3.14.6 Model/[デバイスの機種]
 */
class AuthHeaderInterceptor(private val tokenStore : AppConfig): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newReqBuilder = request.newBuilder()

        // 認証ヘッダ
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()

        // Without an Invocation tag, for example a request not made through Retrofit, method is
        // null and no Authorization header is set.
        if (method?.getAnnotation(Authenticated::class.java) != null) {
            tokenStore.getAuthorization()?.let {
                newReqBuilder.header("Authorization", it)
            }
        }

        // User-Agent
        val userAgent = String.format(
            "%s/%s (%s; versionCode:%s; Android %s) OkHttpClient/3.14.6 Model/%s",
            "sampleapp",
            "2.10.4",
            "com.example.sampleapp",
            137,
            Build.VERSION.RELEASE,
            Build.MODEL
            )
        // header() replaces any existing User-Agent rather than adding a second one.
        newReqBuilder.header("User-Agent", userAgent)

        return chain.proceed(newReqBuilder.build())
    }
}
