/*
 * Holds one available book ticket as read from the API JSON. The id, acquireId, code, name and
 * status are required. Every other property may be absent and then defaults to null. Each @Json
 * name maps a snake_case key onto its property.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.data.remote.tools.XNullable

/**
 * generateAdapter makes Moshi use BookTicketAvailableSummaryJsonAdapter, and the three XNullable
 * DateTime fields go through the adapter registered for that qualifier.
 */
@JsonClass(generateAdapter = true)
data class BookTicketAvailableSummary(
    @Json(name = "id") var id: Long,
    @Json(name = "acquire_id") var acquireId: Long,

    @Json(name = "code") var code: String,
    @Json(name = "name") var name: String,
    @Json(name = "status") var status: Int,
    @Json(name = "times") var times: Long? = null,

    @Json(name = "image_url") var imageUrl: String? = null,

    @Json(name = "caution") var caution: String? = null,

    @Json(name = "use_condition") var useCondition: String? = null,

    @XNullable
    @Json(name = "expire_start_at") var expireStartAt: DateTime? = null,
    @XNullable
    @Json(name = "expire_end_at") var expireEndAt: DateTime? = null,
    @XNullable
    @Json(name = "expire_at") var expireAt: DateTime? = null,

    /** 利用可能店舗一覧 */
    @Json(name = "merchants") var merchants: List<BookTicketSummaryMerchants>? = null,
)
