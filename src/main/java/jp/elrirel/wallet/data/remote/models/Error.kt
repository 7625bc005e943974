/*
 * Holds a required string code and message, read from the JSON keys of the same names.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error (
        @Json(name = "code")
        val code: String,

        @Json(name = "message")
        val message: String
)
