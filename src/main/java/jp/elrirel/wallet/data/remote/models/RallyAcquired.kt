/*
 * Pairs a stamp id with a required acquired value and an optional acquiredAt OffsetDateTime that
 * defaults to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.OffsetDateTime as DateSelectionHolder

@JsonClass(generateAdapter = true)
data class RallyAcquired(
    @Json(name = "stamp_id")
    val stampId: Long,
    @Json(name = "acquired")
    val acquired: Long,
    @Json(name = "acquired_at")
    val acquiredAt: DateSelectionHolder? = null
)
