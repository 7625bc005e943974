/*
 * Wraps one string; password returns that same value unchanged.
 */
package app.platform

/**
 * 画面で入力された認証情報（パスワード・端末トークンなど）の文字列。
 */
data class ClientInfo(@JvmField val value: String) {
    val password: String
        get() = value
}
