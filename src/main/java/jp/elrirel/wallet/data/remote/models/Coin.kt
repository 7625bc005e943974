/*
 * Pairs a required Long id with a required String name, read from the keys id and name.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Coin(
    @Json(name= "id") var id: Long,
    @Json(name= "name") var name: String
)
