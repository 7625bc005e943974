/*
 * Holds the two required counters of a QR campaign, mapped from current_read_count and
 * current_point_up.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignQr(
    @field:Json(name = "current_read_count") var currentReadCount: Long,
    @field:Json(name = "current_point_up") var currentPointUp: Long
)
