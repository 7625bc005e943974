/*
 * Carries a bill payment's title, deal_with and agent_name strings, a Long amount and an Identity,
 * and every JSON key is required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UtilityBillsPaymentInfo(
    @Json(name = "title") var title: String,
    @Json(name = "deal_with") var dealWith: String,
    @Json(name = "agent_name") var agentName: String,
    @Json(name = "amount") var amount: Long,
    @Json(name = "identity") var identity: Identity
)
