/*
 * Optional transfer detail with an amount and a description, both nullable and defaulting to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferRequestInfoDetail (
        @Json(name = "amount") var amount: Long? = null,
        @Json(name = "description") var description: String? = null
)
