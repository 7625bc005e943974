package jp.elrirel.wallet.data.remote.models

import moshi.Json
import moshi.JsonClass

/**
 * @param usePoint  利用ポイント額
 * @param coin
*/
@JsonClass(generateAdapter = true)
data class InlineResponse2002 (

    /* 利用ポイント額 */
    @Json(name = "use_point")
        var usePoint: Long,

    @Json(name = "coin")
        var coin: Coin? = null

) {

}
