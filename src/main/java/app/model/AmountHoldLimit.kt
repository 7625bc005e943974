/*
 * Pairs a balance item ID with the amount used as its hold limit.
 */
package app.model

data class AmountHoldLimit(
    val id: Long,
    val amount: Long
)
