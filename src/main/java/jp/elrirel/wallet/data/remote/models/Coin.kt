package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * Both fields are required and have no defaults.
 */
data class Coin(
    @Json(name= "id") var id: Long,
    @Json(name= "name") var name: String
)
