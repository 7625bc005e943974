package app.platform

/**
 * 利用者番号。
 */
data class UserNo(@JvmField val value: String)
