/*
 * Describes the JSON request body sent to acquire a stamp.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so callers set only those a given request uses.
 */
@JsonClass(generateAdapter = true)
data class AcquireStampRequest(
        @Json(name = "code")  val code: String? = null,
        @Json(name = "lat")   val lat: Double? = null,
        @Json(name = "lng")   val lng: Double? = null,
        @Json(name = "keyword") val keyword: String? = null
)
