/*
 * Holds a code and an offset timestamp, the latter under the JSON key "used_at".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UseCouponResponse(
    @Json(name = "code")
    var code: String,
    @Json(name = "used_at")
    var usedAt: OffsetDateTime,
)
