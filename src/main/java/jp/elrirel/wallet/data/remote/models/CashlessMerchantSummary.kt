package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass
import ak.DateTime

@JsonClass(
    generateAdapter = true
)
/**
 * Both fields default to null, so an empty JSON object is valid.
 */
data class CashlessMerchantSummary(
    @Json(name= "rate") var rate: Float? = null,
    @Json(name= "enable_at") var enableAt: DateTime? = null
)
