/*
 * Holds a rally together with its completed_count and progress_status values as read from and
 * written to JSON under the @Json key names; the first ten properties are required, while the last
 * six default to null when their keys are absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime as k_2

/**
 * k_2 is the threetenbp OffsetDateTime, used for start_at, end_at and expire_at.
 */
@JsonClass(generateAdapter = true)
data class RallyWithProgress(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "grant_type")
        val grantType: Long,
        @Json(name = "start_at")
        val startAt: k_2,
        @Json(name = "end_at")
        val endAt: k_2,
        @Json(name = "count")
        val count: Long,
        @Json(name = "repitition_number")
        val repititionNumber: Long,
        @Json(name = "status")
        val status: Long,
        @Json(name = "completed_count")
        val completedCount: Long,
        @Json(name = "progress_status")
        val progressStatus: Long,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "caution")
        val caution: String? = null,
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "expire_at")
        val expireAt: k_2? = null,
        @Json(name = "person_limit")
        val personLimit: Long? = null,
        @Json(name = "rally_coins")
        val rallyCoins: List<RallyCoin>? = null
)
