/*
 * Holds a required card number and code, mapped to card_no and code in JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body6(
    @Json(name = "card_no") var cardNo: String,
    @Json(name = "code") var code: String
)
