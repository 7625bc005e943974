/*
 * Sends every message through android.util.Log under the tag "Wallet"; log, d, a and debug all log
 * at debug level.
 */
package app.util

import android.util.Log

/**
 * アプリ共通のログ出力
 */
object Logger2 {
    private const val TAG = "Wallet"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        // Formatting runs only with arguments: ("%d items", 3) logs "3 items", while a bare "50%"
        // is logged as is.
        Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun a(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String, throwable: Throwable? = null) {
        // @JvmOverloads gives Java callers error(message) too; a null throwable logs just the
        // message.
        Log.e(TAG, message, throwable)
    }
}

/**
 * 文字列をそのまま情報ログとして出力する
 */
fun String.logI() = Logger2.info(this)
