/*
 * Response body holding a single required string under the key result.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestTransferResponse(
    @Json(name = "result")
    var result: String
)
