/*
 * Immutable pair of a balance id and an amount, both stored as Long.
 */
package app.model

data class ReloadAmount(val balanceId: Long, val amount: Long)
