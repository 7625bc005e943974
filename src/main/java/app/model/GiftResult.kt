/*
 * Optional balance item and optional response message, both null by default.
 */
package app.model

data class GiftResult(
    val balance: ScheduledItem? = null,
    val responseMessage: String? = null
)
