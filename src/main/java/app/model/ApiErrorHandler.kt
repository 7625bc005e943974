/*
 * Turns a throwable from an API call into display state: the constructor checks its type once and
 * sets message, notFound and networkError, which callers read afterwards. For an HTTP error, Moshi
 * parses the error body into Error to get the server's message. A network disconnection only sets
 * networkError. ApiException2 is logged and rethrown from the constructor, and the other listed
 * types are only logged. Anything else, including null, falls back to defaultMessage.
 */
package app.model

import app.json.adapters.AdapterFactory
import app.json.adapters.NullableAdapterFactory
import com.squareup.moshi.Moshi
import jp.elrirel.wallet.data.remote.models.Error
import jp.elrirel.wallet.model.NetworkDisconnectionException
import app.util.Logger2
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MimicKotlin
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class ApiErrorHandler(defaultMessage: String, walletNo: String, throwable: Throwable?) {

    var message: String? = null
    var notFound = false
    var networkError = false

    init {
        if (throwable is HttpException) {// サーバーからエラーレスポンスがHTTPステータスコード3xx/4xx/5xxの場合
            Logger2.error("$defaultMessage \n walletNo = $walletNo", throwable)
            val response = throwable.response()
            try {
                // A missing response or error body is turned into an IOException, so it lands in
                // the catch below and message stays null.
                val errorBodyString = response?.errorBody()?.string() ?: throw IOException()
                val moshi = Moshi.Builder()
                        .add(NullableAdapterFactory())
                        .add(MimicKotlin())
                        .add(AdapterFactory())
                        .build()
                val error = moshi.adapter(Error::class.java).fromJson(errorBodyString)
                // ↓サーバーのレスポンスメッセージを取得します
                message = error?.message
                Logger2.debug("サーバーのレスポンスメッセージ = $message")
            } catch (e: IOException) {
                Logger2.error("レスポンスのerrorBodyパースでエラーが発生しました。想定外のエラーです。errorBody=${response?.errorBody()}", e)
            }
            // This is set whether or not parsing succeeded; for example, a 404 whose body carries
            // a message gives that message and notFound true.
            notFound = throwable.code() == HttpURLConnection.HTTP_NOT_FOUND
        } else if (throwable is ApiException2) {
            Logger2.debug("プログラムバグです。$defaultMessage")
            // Rethrowing here makes construction fail, so the caller never gets a handler object
            // for this type.
            throw throwable
        } else if (throwable is NetworkDisconnectionException) {
            Logger2.debug("ネットワークエラーです。$defaultMessage")
            networkError = true
        } else if (throwable is SharedDecryptException) {
            Logger2.error("${throwable.message} \n $defaultMessage", throwable)
        } else if (throwable is SilentException) {
            Logger2.debug("クラッシュレポートを飛ばさないエラーです。${throwable.logMessage}")
        } else {
            // This branch is also reached when throwable is null.
            message = defaultMessage
            Logger2.error("$defaultMessage \n walletNo = $walletNo", throwable)
        }
    }
}
