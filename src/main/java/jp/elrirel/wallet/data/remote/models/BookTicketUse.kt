/*
 * Holds an acquire id and a use count, both required, bound to snake_case JSON keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTicketUse(
        @field:Json(name = "acquire_id")
        var acquireId: Long,
        @field:Json(name = "times")
        var times: Long)
{
}
