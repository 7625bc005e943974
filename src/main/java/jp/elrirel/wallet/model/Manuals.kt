/*
 * Wraps the list of Manual entries read from the JSON key "manual".
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Manuals(
    @Json(name = "manual")
    var items: List<Manual>
)
