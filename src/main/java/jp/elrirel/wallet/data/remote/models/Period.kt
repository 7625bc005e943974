/*
 * Holds a time window as two zoned date-times, mapped to the JSON keys start_at and end_at.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Period(
    @Json(name = "start_at") val startAt: t_2,
    @Json(name = "end_at") val endAt: t_2,
)
