/*
 * Request body carrying a single id under the JSON key id.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body16(
        @Json(name = "id") var id: Long)
