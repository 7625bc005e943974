package jp.elrirel.wallet.data.remote.models

import moshi.Json
import moshi.JsonClass

/**
 * details is required; an empty list is accepted but null is not.
 */
@JsonClass(generateAdapter = true)
data class InlineResponse2003 (

    @Json(name = "details")
        val details: List<ReloadCoin>

) {

}
