/*
 * Reload request body in which reload_application_id and amount default to null and may be
 * omitted, but details is required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReloadRequest(
    @Json(name = "reload_application_id")
    var reloadApplicationId: Long? = null,
    @Json(name = "amount")
    var amount: Long? = null,
    @Json(name = "details")
    var details: List<ReloadCoin>
)
