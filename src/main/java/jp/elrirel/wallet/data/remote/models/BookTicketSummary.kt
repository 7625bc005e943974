/*
 * Holds one ticket summary as read from or written to JSON. The snake_case keys are mapped onto
 * Kotlin properties, and BookTicketSummaryJsonAdapter does the actual binding.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elrirel.wallet.data.remote.tools.XNullable

/**
 * id, name and salesAmount have no defaults and must be present. The seven others default to null,
 * so any missing key leaves that property null.
 */
@JsonClass(generateAdapter = true)
data class BookTicketSummary(
        @field:Json(name = "id")
        var id: Long,
        @field:Json(name = "name")
        var name: String,
        @field:Json(name = "sales_amount")
        var salesAmount: Long,
        @field:Json(name = "image_url")
        var imageUrl: String? = null,
        @XNullable
        @field:Json(name = "sell_start_at")
        var sellStartAt: DateTime? = null,
        @XNullable
        @field:Json(name = "sell_end_at")
        var sellEndAt: DateTime? = null,
        @XNullable
        @field:Json(name = "expire_start_at")
        var expireStartAt: DateTime? = null,
        @XNullable
        @field:Json(name = "expire_end_at")
        var expireEndAt: DateTime? = null,
        @XNullable
        @field:Json(name = "expire_days")
        var expireDays: Long? = null,
        @field:Json(name = "merchants")
        var merchants: List<BookTicketSummaryMerchants>? = null)
{
}
