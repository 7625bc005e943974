/*
 * A response body that holds a required, non-null list of ReloadCoin entries under the details
 * key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse2003 (

    @Json(name = "details")
        val details: List<ReloadCoin>

) {

}
