package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of a rally participation: the id of the participation.
 */
@JsonClass(generateAdapter = true)
data class ParticipateRallyResponse(
    @Json(name = "id") val id: Long
)
