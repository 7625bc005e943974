/*
 * Represents a point balance as a ScheduledItem, deriving its amounts from the optional expiration
 * list.
 */
package app.model

import androidx.annotation.StringRes
import jp.elrirel.toyamakankou.R

data class Point(
    override val id: Long,
    override val name: String,
    override val transferable: Boolean = false,
    val refundable: Boolean = false,
    override var amountHoldLimit: Long = 0,
    val amount: Long = 0,
    override val expirationInfo: List<ExpirationInfo>? = null,
    val description: String? = null
) : ScheduledItem(
    id = id,
    name = name,
    isEnabled = transferable,
    amountHoldLimit = amountHoldLimit
) {
    /**
     * Being enabled follows transferable.
     */
    override val isEnabled: Boolean
        get() = transferable

    @get:StringRes
    override val count: Int
        get() = R.string.point

    /**
     * When expirationInfo is non-null, sums only the entries whose isExpired() is true, and the
     * stored amount is ignored; an empty list gives 0. Null falls back to amount.
     */
    override val heldAmount: Long
        get() = expirationInfo?.filter { it.isExpired() }?.sumOf { it.amount } ?: amount

    /**
     * Like heldAmount, but entries without a date are skipped, and null gives 0.
     */
    override val endTime: Long
        get() = expirationInfo?.filter { it.isExpired() && it.date != null }?.sumOf { it.amount } ?: 0L

    override val items: List<ExpirationInfo>?
        get() = expirationInfo
}
