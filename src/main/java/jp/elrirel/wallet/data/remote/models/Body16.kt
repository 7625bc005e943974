package jp.elrirel.wallet.data.remote.models

import moshi.Json
import moshi.JsonClass

/**
 * Request body holding a single numeric id, serialized as "id".
 */
@JsonClass(generateAdapter = true)
data class Body16(
        @Json(name = "id") var id: Long)
