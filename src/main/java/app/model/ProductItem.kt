/*
 * Models purchasable and owned products as one sealed, serializable hierarchy whose three cases
 * share merchant name, name, price and thumbnail. Sale and Holding carry a search filter. Detail
 * adds descriptive text, issue limits and the coins it can be paid with. isFree is derived from
 * the shared price.
 */
package app.model

import org.threeten.bp.ZonedDateTime as DateTime
import java.io.Serializable

sealed class ProductItem : Serializable {

    abstract val merchantName: String
    abstract val name: String
    abstract val price: Long
    abstract val thumbnailImageUrl: String?

    data class Sale(
        val id: Long,
        override val merchantName: String,
        val merchantId: Long,
        val walletNo: String,
        override val thumbnailImageUrl: String?,
        override val name: String,
        override val price: Long,
        val availableStartDateTime: DateTime?,
        val availableEndDateTime: DateTime?,
        val availableEndDayNum: Long?,
        var countMostRecentUsage: Int = 0
    ) : ProductItem() {

        // A null or empty query matches every item; otherwise a case-insensitive substring of
        // merchantName or name is needed, e.g. "cafe" matches "Green Cafe".
        fun matches(query: String?) = query.isNullOrEmpty() || merchantName.contains(query, ignoreCase = true) || name.contains(query, ignoreCase = true)
    }

    data class Holding(
        val id: Long,
        override val merchantName: String,
        val merchantId: Long,
        val walletNo: String,
        override val thumbnailImageUrl: String?,
        override val name: String,
        override val price: Long,
        val purchaseId: Long,
        val purchaseDate: DateTime,
        val enableStartDateTime: DateTime,
        val enableEndDateTime: DateTime,
        val usedDateTime: DateTime?
    ) : ProductItem() {

        /**
         * Follows the same rule as Sale.matches.
         */
        fun matches(query: String?) = query.isNullOrEmpty() || merchantName.contains(query, ignoreCase = true) || name.contains(query, ignoreCase = true)
    }

    /**
     * Has no matches method, so it is not filtered by search text like Sale and Holding.
     */
    data class Detail(
        val id: Long,
        override val merchantName: String,
        val merchantId: Long,
        val walletNo: String,
        override val thumbnailImageUrl: String?,
        override val name: String,
        override val price: Long,
        val availableStartDateTime: DateTime?,
        val availableEndDateTime: DateTime?,
        val availableEndDayNum: Long?,
        val overview: String?,
        val caution: String?,
        val availableCoins: List<ScheduledItem>,
        val totalIssueLimitNum: Long?,
        val totalIssueNum: Long?,
        val ownIssueLimitNum: Long?,
        val ownIssueNum: Long?,
        val enable: Boolean
    ) : ProductItem()

    /**
     * True only for a price of exactly 0; a price of 1 or -1 is not free.
     */
    val isFree get() = price == 0L
}
