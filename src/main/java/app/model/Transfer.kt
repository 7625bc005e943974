/*
 * Serializable transfer draft; inputAmount and isFavorite stay mutable while it is being edited.
 */
package app.model

import java.io.Serializable

data class Transfer(
        val toWalletNo: String,
        val nickName: String?,
        val holdBalance: ScheduledItem,
        val message: String?,
        var inputAmount: Long,
        val isBillingRequest: Boolean,
        var isFavorite: Boolean?
) : Serializable
