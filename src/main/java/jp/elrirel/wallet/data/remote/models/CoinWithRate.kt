package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coin a merchant grants as bonus or rebate, with the rate it is granted at; every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class CoinWithRate(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "rate") val rate: Float? = null
)
