/*
 * Reload payload in which the id, the amount and a detail list are all required and non-null, with
 * no defaults.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReloadRequestOfPremiumCoin(
    @Json(name = "reload_application_id")
    var reloadApplicationId: Long,
    @Json(name = "amount")
    var amount: Long,
    @Json(name = "details")
    var details: List<TransactionCoinWithName>

)
