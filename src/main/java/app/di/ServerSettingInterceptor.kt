/*
 * Sends each request whose host ends in ".example" to the configured server, and passes every
 * other request on unchanged. fromSystemProperty reads the property only when it builds the
 * interceptor, so changing the property later has no effect on an existing instance.
 */
package app.di

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The server setting: the system property `wallet.server` (for example `http://127.0.0.1:8080`)
 * points the API base URL (api.backend.example) and the JSON hosts (*.example) at that server,
 * keeping path and query; the host the code named goes along in the X-Original-Host header.
 * Unset, every request goes to the host the code names.
 */
class ServerSettingInterceptor(private val server: HttpUrl?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // A property value that does not parse as a URL also gives a null server, so every request
        // then goes out untouched.
        if (server == null || !url.host.endsWith(".example")) {
            return chain.proceed(request)
        }
        val target = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(target).header(ORIGINAL_HOST, url.host).build())
    }

    companion object {
        const val PROPERTY = "wallet.server"
        const val ORIGINAL_HOST = "X-Original-Host"

        @JvmStatic
        fun fromSystemProperty() = ServerSettingInterceptor(System.getProperty(PROPERTY)?.toHttpUrlOrNull())
    }
}
