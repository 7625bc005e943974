/*
 * Declares a Moshi-serialized model carrying the same JSON keys that RallyJsonAdapter handles,
 * plus the required completed_count and progress_status.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime as DateSelectionHolder

/**
 * The ten parameters without defaults must appear non-null in JSON; the last five default to null,
 * so absent keys leave those properties null.
 */
@JsonClass(generateAdapter = true)
data class RallyParticipation(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "grant_type")
        val grantType: Long,
        @Json(name = "start_at")
        val startAt: DateSelectionHolder,
        @Json(name = "end_at")
        val endAt: DateSelectionHolder,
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
        val expireAt: DateSelectionHolder? = null,
        @Json(name ="person_limit")
        val personLimit: Long? = null
)
