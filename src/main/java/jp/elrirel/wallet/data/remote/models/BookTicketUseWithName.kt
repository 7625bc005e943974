/*
 * Holds a ticket use with its name and an optional image URL, where imageUrl defaults to null when
 * image_url is absent from the JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTicketUseWithName(
    @field:Json(name = "id") var id: Long,
    @field:Json(name = "acquire_id") var acquireId: Long,
    @field:Json(name = "times") var times: Long,
    @field:Json(name = "name") var name: String,
    @field:Json(name = "image_url") var imageUrl: String? = null
)
