/*
 * Wraps a wallet number String in its own inline type, distinct from plain Strings.
 */
package app.repository

@JvmInline
value class WalletNo(
    val value: String
)
