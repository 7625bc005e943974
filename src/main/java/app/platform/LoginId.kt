package app.platform

/**
 * ログインID。
 */
data class LoginId(@JvmField val value: String)
