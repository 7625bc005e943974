/*
 * Models tickets in four shapes: a ticket on sale, its summary, a held ticket and its summary, all
 * under one sealed base. The base works out a single expiry moment and a price label from the
 * abstract properties each subclass overrides. The base reads those overrides rather than its own
 * constructor arguments, so the subclass property values are the ones that count. Expiry and
 * selectability read the clock on every access, so the same object can give different answers over
 * time.
 */
package app.model

import android.content.Context
import org.threeten.bp.ZonedDateTime as t_2
import util.endOfTheDay as endOfDay
import app.model.Merchant2 as Merchant
import org.threeten.bp.format.DateTimeFormatter
import app.format.AmountFormatter
import jp.elrirel.toyamakankou.R
import java.io.Serializable

sealed class Ticket(
    expireStartAt: t_2?,
    expireEndAt: t_2?,
    expireAt: t_2?,
    expireDays: Long?,
    open val usableMerchants: List<UsableMerchant>?,
    price: Long?
) : Serializable {
    companion object {
        /**
         * Shared date patterns that differ only in their suffix ("from" or "until") and, in
         * DATE_UNTIL_NEWLINE_FORMATTER, in a line break between the date and the time.
         */
        val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")
        val DATE_FROM_FORMATTER = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mmから")
        val DATE_UNTIL_FORMATTER = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mmまで")
        val DATE_UNTIL_NEWLINE_FORMATTER = DateTimeFormatter.ofPattern("yyyy年MM月dd日\nHH:mmまで")
        val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
    }

    abstract val expireStartAt: t_2?
    abstract val expireEndAt: t_2?
    abstract val expireAt: t_2?
    abstract val expireDays: Long?
    abstract val price: Long?

    // Without a fixed expiry, counts expireDays from the end of today,
    // or from the end of the start day when the start lies after today.
    val resolvedExpireAt: t_2?
        get() = if (this.expireAt == null && this.expireEndAt == null && this.expireDays == null) {
            // The result is null when expireAt, expireEndAt and expireDays are all null, even if
            // expireStartAt is set.
            null
        } else if (expireAt != null) {
            expireAt
        } else if (expireEndAt != null) {
            expireEndAt
        } else {
            // The properties are copied into locals because smart casts do not apply to abstract
            // properties. Because the earlier branches were passed, expireDays is non-null here,
            // which is what the `!!` below depends on.
            val nowEndOfDay = t_2.now().endOfDay()
            val expireStart = expireStartAt
            val expireDays = expireDays
            when {
                // This branch covers a start that is missing, today or already past. Example: with
                // expireDays 3, the result is the end of today plus 2 days, which is the end of
                // the day after tomorrow.
                expireStart == null || !expireStart.isAfter(nowEndOfDay) -> {
                    nowEndOfDay.plusDays(expireDays!! - 1)
                }
                expireDays != null -> {
                    // Example: a start five days ahead with expireDays 1 gives the end of that
                    // start day.
                    expireStart.endOfDay().plusDays(expireDays - 1)
                }
                else -> {
                    expireStart.endOfDay()
                }
            }
        }

    /**
     * A price that is null counts as free, and so does a price of 0.
     */
    val isFree: Boolean get() = price == 0L || price == null

    fun priceLabel(context: Context): String =
        if (isFree) {
            context.getString(R.string.ticket_free)
        } else {
            // The `!!` holds because isFree being false rules out a null price.
            AmountFormatter.format(price!!)
        }

    /**
     * Full detail for a ticket on sale. Its price is non-null, and it passes null as the base
     * expireAt.
     */
    data class Sale(
        val id: Long,
        val name: String,
        val thumbnailImageUrl: String?,
        override val expireStartAt: t_2?,
        override val expireEndAt: t_2?,
        override val expireAt: t_2? = null,
        override val expireDays: Long?,
        override val usableMerchants: List<UsableMerchant>?,
        override val price: Long,
        val code: String,
        val caution: String?,
        val useCondition: String?,
        val paymentMerchant: Merchant,
        val description: String?,
        val status: SaleStatus,
        val sellStartAt: t_2?,
        val sellEndAt: t_2?,
        val availableBalances: List<ScheduledItem>,
        val userLimit: Long?,
        val times: Long?
    ) : Ticket(expireStartAt, expireEndAt, null, expireDays, usableMerchants, price) {

        /**
         * A free ticket on sale is acquired right from its detail (its count dialog acquires it);
         * a paid one goes on to the input step, where its count and payment are chosen.
         */
        fun canAcquire(): Boolean = isFree && status == SaleStatus.ON_SALE
    }

    /**
     * A list-level version of Sale that carries only the fields needed to show an expiry and a
     * price.
     */
    data class SaleSummary(
        val id: Long,
        val name: String,
        val thumbnailImageUrl: String?,
        override val expireStartAt: t_2?,
        override val expireEndAt: t_2?,
        override val expireAt: t_2? = null,
        override val expireDays: Long?,
        override val usableMerchants: List<UsableMerchant>?,
        override val price: Long,
        val sellStartAt: t_2?,
        val sellEndAt: t_2?
    ) : Ticket(expireStartAt, expireEndAt, null, expireDays, usableMerchants, price)

    /**
     * A ticket the user holds, identified by acquireId. selectedCount is mutable and is included
     * in data-class equality and hashCode, so changing it alters both.
     */
    data class Hold(
        val id: Long,
        val name: String,
        val thumbnailImageUrl: String?,
        override val expireStartAt: t_2?,
        override val expireEndAt: t_2?,
        override val expireAt: t_2?,
        override val expireDays: Long? = null,
        override val usableMerchants: List<UsableMerchant>?,
        override val price: Long?,
        val code: String,
        val caution: String?,
        val useCondition: String?,
        val description: String?,
        val acquireId: Long,
        val acquireAt: t_2?,
        val paymentMerchant: Merchant,
        val usableCount: Long,
        var selectedCount: Long = 0,
        val saleTimes: Long
    ) : Ticket(expireStartAt, expireEndAt, expireAt, null, usableMerchants, price)

    /**
     * A summary of a held ticket. It hands the base a null price, so it counts as free unless a
     * price is passed to its own price property.
     */
    data class HoldSummary(
        val id: Long,
        val name: String,
        val thumbnailImageUrl: String?,
        override val expireStartAt: t_2?,
        override val expireEndAt: t_2?,
        override val expireAt: t_2?,
        override val expireDays: Long? = null,
        override val usableMerchants: List<UsableMerchant>?,
        override val price: Long? = null,
        val caution: String?,
        val useCondition: String?,
        @JvmField val acquireId: Long,
        val usableCount: Long,
        var selectedCount: Long = 0,
        val code: String,
        val isActive: Boolean
    ) : Ticket(expireStartAt, expireEndAt, expireAt, null, usableMerchants, null) {

        // Example: with expireStartAt null and resolvedExpireAt exactly now, the result is false,
        // because an expiry that is not after now counts as passed.
        val isSelectableNow: Boolean
            get() {
                if (!isActive) {
                    return false
                }

                val now = t_2.now()
                // A start that lies in the future makes the ticket not yet selectable. A start at
                // exactly now passes this check.
                if (expireStartAt != null && expireStartAt.isAfter(now)) {
                    return false
                }

                val resolved = resolvedExpireAt
                if (resolved != null && !resolved.isAfter(now)) {
                    return false
                }

                return true
            }
    }
}
