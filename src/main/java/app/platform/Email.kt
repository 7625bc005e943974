/*
 * Wraps one string; address returns it unchanged, with no checking.
 */
package app.platform

/**
 * メールアドレス。
 */
data class Email(@JvmField val value: String) {
    val address: String
        get() = value
}
