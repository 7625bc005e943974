/*
 * A JSON response holding only an optional transaction_id, which defaults to null when the key is
 * absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcquireCouponResponse(
    @Json(name = "transaction_id")
    val transactionId: Long? = null
)
