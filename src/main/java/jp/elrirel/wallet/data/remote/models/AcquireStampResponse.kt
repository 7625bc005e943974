/*
 * Maps a one-field JSON response.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi rejects the JSON if completed is absent or null.
 */
@JsonClass(generateAdapter = true)
data class AcquireStampResponse(
        @Json(name = "completed")
     val completed: Boolean,
)
