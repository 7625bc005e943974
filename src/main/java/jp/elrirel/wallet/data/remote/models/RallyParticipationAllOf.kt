/*
 * Holds only the required completed_count, which RallyParticipationAllOfJsonAdapter reads and
 * writes.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyParticipationAllOf(
        @Json(name = "completed_count")
        val completedCount: Long
)
