/*
 * Holds the refund request nested under the refund_application key of a JSON body.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundRequestDetail(
    @Json(name = "refund_application")
    var refundApplication: RefundRequest
)
