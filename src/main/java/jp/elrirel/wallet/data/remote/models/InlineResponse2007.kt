/*
 * Holds two required Long values, unit and amount, stored under JSON keys of the same names.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse2007 (
    @Json(name = "unit")
        var unit: Long,
    @Json(name = "amount")
        var amount: Long
)
