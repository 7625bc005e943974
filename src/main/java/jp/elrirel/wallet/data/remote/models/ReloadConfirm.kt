package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * amount and details are both required, and details holds ReloadCoin entries.
 */
@JsonClass(generateAdapter = true)
data class ReloadConfirm(
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "details")
    val details: List<ReloadCoin>
)
