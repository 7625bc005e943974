/*
 * Pairs the win and loss definitions; both keys must be present and non-null in JSON.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftResultDefines(
    @Json(name = "win")
    val win: GiftResultDefine.Win,
    @Json(name = "loss")
    val loss: GiftResultDefine.Loss
)
