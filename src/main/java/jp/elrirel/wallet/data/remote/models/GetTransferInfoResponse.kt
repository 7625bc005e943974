/*
 * Holds transfer details. to_identity is required, while amount and description may be absent and
 * then default to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTransferInfoResponse(
        @Json(name = "to_identity")
        var toIdentity: Identity,
        @Json(name = "amount")
        var amount: Long? = null,
        @Json(name = "description")
        var description: String? = null
)
