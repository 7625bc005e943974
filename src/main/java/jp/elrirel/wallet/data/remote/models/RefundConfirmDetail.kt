/*
 * Wraps a single RefundConfirm under the JSON name refund_confirm, with no default.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundConfirmDetail(
    @Json(name = "refund_confirm") var refundConfirm: RefundConfirm
)
