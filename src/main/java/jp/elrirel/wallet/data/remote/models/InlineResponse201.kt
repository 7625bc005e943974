/*
 * Holds one required String read from the JSON key "republishing_token".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse201(

    @Json(name = "republishing_token")
    val republishingToken: kotlin.String

)
