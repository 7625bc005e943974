package app.platform

/**
 * パスワード。
 */
data class Password(@JvmField val value: String)
