/*
 * Carries only the two progress counts, completed_count and progress_status, both required when
 * read from JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyWithProgressAllOf(
        @Json(name = "completed_count")
        val completedCount: Long,
        @Json(name = "progress_status")
        val progressStatus: Long
)
