/*
 * Request body carrying a single required Long sent as use_point.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePointUseInfoByIDRequest(
        @Json(name = "use_point") var usePoint: Long
)
