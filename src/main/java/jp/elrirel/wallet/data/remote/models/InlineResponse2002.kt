package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
