/*
 * Area list and integer type; either JSON key may be absent, leaving null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse20014(

    @Json(name = "areas")
    var areas: List<Area>? = null,

    @Json(name = "type")
    var type: Int? = null
)
