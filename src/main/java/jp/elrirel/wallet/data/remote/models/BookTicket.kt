/*
 * Describes a ticket record as received in JSON. Its id, code, name, sales amount, status, payment
 * merchant and available coins are required. The texts, user limit, sale and expiry time windows,
 * expiry days, merchant list and times are optional and default to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elrirel.wallet.data.remote.tools.XNullable

/**
 * With generateAdapter set to true, Moshi pairs this class with an adapter in which properties
 * that have defaults may be absent from the JSON and those without defaults are required. The time
 * fields use ThreeTenBP ZonedDateTime, which Moshi has no built-in adapter for, so the Moshi
 * instance must have one registered.
 */
@JsonClass(generateAdapter = true)
data class BookTicket(
        @Json(name = "id") val id: Long,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "sales_amount") val salesAmount: Long,
        @Json(name = "status") val status: Long,
        @Json(name = "payment_merchant") val paymentMerchant: Merchant,
        @Json(name = "available_coins") val availableCoins: List<Coin>,
        @Json(name = "image_url") val imageUrl: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "caution") val caution: String? = null,
        @Json(name = "use_condition") val useCondition: String? = null,
        @Json(name = "user_limit")
        @XNullable val userLimit: Long? = null,
        @Json(name = "sell_start_at")
        @XNullable val sellStartAt: org.threeten.bp.ZonedDateTime? = null,
        @Json(name = "sell_end_at")
        @XNullable val sellEndAt: org.threeten.bp.ZonedDateTime? = null,
        @Json(name = "expire_start_at")
        @XNullable val expireStartAt: org.threeten.bp.ZonedDateTime? = null,
        @Json(name = "expire_end_at")
        @XNullable val expireEndAt: org.threeten.bp.ZonedDateTime? = null,
        @Json(name = "expire_days")
        @XNullable val expireDays: Long? = null,
        @Json(name = "merchants") val merchants: List<BookTicketMerchants>? = null,
        @Json(name = "times")
        @XNullable val times: Long? = null,
)
