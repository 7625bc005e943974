/*
 * Checks for an active network before each request and throws NetworkDisconnectionException
 * instead of letting OkHttp attempt the call.
 */
package app.network.auth

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import jp.elrirel.wallet.model.NetworkDisconnectionException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * インターネット接続を確認するインターセプター
 * 接続されていない場合は例外スロー
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val network = connectivityManager?.activeNetwork
        // A missing ConnectivityManager is treated the same as having no active network.
        if (connectivityManager == null || network == null) {
            throw NetworkDisconnectionException()
        }

        return chain.proceed(chain.request())
    }
}
