/*
 * Point balance that adds refundability, a held amount and per-expiry entries to ScheduledItem.
 * When expirationInfo is null, its getters fall back to amount and 0.
 */
package app.model

import jp.elrirel.toyamakankou.R

/**
 * ポイント
 */
data class Coin(
        override val id: Long,
        override val name: String,
        override val transferable: Boolean = false,   // 送付可否
        val refundable: Boolean = false,              // 出金可否
        override var amountHoldLimit: Long = 0L,      // 保有可能残高
        val amount: Long = 0L,                        // 保有金額
        override val expirationInfo: List<ExpirationInfo>? = null,  // 本人の有効期限情報一覧
        val description: String? = null,              // 説明
) : ScheduledItem(id, name, transferable, amountHoldLimit) {

    /**
     * Sums only the entries whose isExpired() is true. Entries of 30 and 20, with only the 30
     * expired, give 30.
     */
    override val heldAmount: Long
        get() = expirationInfo?.filter { it.isExpired() }?.sumOf { it.amount } ?: amount

    /**
     * Counts only the expired entries that also have a date.
     */
    override val endTime: Long
        get() = expirationInfo?.filter { it.isExpired() && it.date != null }?.sumOf { it.amount } ?: 0

    /**
     * Returns the string resource id R.string.coin.
     */
    override val count: Int
        get() = R.string.coin
}
