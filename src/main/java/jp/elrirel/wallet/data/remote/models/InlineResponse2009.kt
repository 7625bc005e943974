/*
 * Holds one required Long id, mapped from the JSON key "id".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse2009(

    @Json(name = "id")
    val id: kotlin.Long

)
