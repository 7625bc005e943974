/*
 * Holds one merchant entry of a ticket summary for JSON binding; id is required.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elrirel.wallet.data.remote.tools.XNullable

/**
 * Both expiry bounds default to null when their keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class BookTicketSummaryMerchants(
        @field:Json(name = "id")
        var id: Long,
        @XNullable
        @field:Json(name = "expire_start_at")
        var expireStartAt: DateTime? = null,
        @XNullable
        @field:Json(name = "expire_end_at")
        var expireEndAt: DateTime? = null)
{

}
