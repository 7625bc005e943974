/*
 * Holds two required whole-number values, unit and amount, read from JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageLimit(
    @Json(name = "unit")
    var unit: Long,
    @Json(name = "amount")
    var amount: Long
)
