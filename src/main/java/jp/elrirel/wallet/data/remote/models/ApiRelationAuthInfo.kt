/*
 * Holds an optional url, which defaults to null when the key is absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRelationAuthInfo(
    @Json(name = "url")
    var url: String? = null,
)
