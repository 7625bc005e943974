package app.platform

/**
 * 口座番号。
 */
data class BankAccountNo(@JvmField val value: String)
