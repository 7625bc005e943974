/*
 * Holds the maintenance flag and optional message decoded from the is_maintenance and message JSON
 * keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse200(
    @Json(name = "is_maintenance") var isMaintenance: Int,
    @Json(name = "message") var message: String? = null
)
