/*
 * Describes a reload option: id, name and amount are required, while description defaults to null
 * when absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReloadCoin(
    @Json(name = "id")
    var id: Long,
    @Json(name = "name")
    var name: String,
    @Json(name = "amount")
    var amount: Long,
    @Json(name = "description")
    var description: String? = null
)
