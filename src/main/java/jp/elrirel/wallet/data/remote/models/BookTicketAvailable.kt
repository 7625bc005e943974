/*
 * Holds one book ticket as read from the remote JSON, mapping snake_case keys to properties. Nine
 * properties must be present, and the eight after paymentMerchant default to null when their key
 * is absent. BookTicketAvailableJsonAdapter reads and writes this shape, and its default-handling
 * path depends on the order of these constructor parameters.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elrirel.wallet.data.remote.tools.XNullable
import org.threeten.bp.ZonedDateTime as DateTime

/**
 * Reordering, adding or removing parameters, or changing which ones have defaults, changes the
 * synthetic default constructor and the bit positions that the adapter hard-codes.
 */
@JsonClass(generateAdapter = true)
data class BookTicketAvailable(
        @Json(name = "id")
        val id: Long,
        @Json(name = "acquire_id")
        val acquireId: Long,
        @Json(name = "code")
        val code: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "sales_amount")
        val salesAmount: Long,
        @Json(name = "times")
        val times: Long,
        @Json(name = "sales_times")
        val salesTimes: Long,
        @Json(name = "acquired_at")
        val acquiredAt: DateTime,
        @Json(name = "payment_merchant")
        val paymentMerchant: Merchant,
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "caution")
        val caution: String? = null,
        @Json(name = "use_condition")
        val useCondition: String? = null,
        @Json(name = "expire_start_at")
        @XNullable
        val expireStartAt: DateTime? = null,
        @Json(name = "expire_end_at")
        @XNullable
        val expireEndAt: DateTime? = null,
        @Json(name = "expire_at")
        @XNullable
        val expireAt: DateTime? = null,
        @Json(name = "merchants")
        val merchants: List<BookTicketMerchants>? = null
)
