package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coin as a rally hands it out: its id, name and the unit its amount is counted in.
 */
@JsonClass(generateAdapter = true)
data class CoinWithUnit(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "unit") val unit: String? = null
)
