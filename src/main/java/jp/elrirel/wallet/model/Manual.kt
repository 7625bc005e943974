/*
 * JSON model of a manual entry: an image url, a url and an integer order, each required by its
 * adapter.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Manual(
        @Json(name = "image_url") var imageUrl: String,
        @Json(name = "url") var url: String,
        @Json(name = "order") var order: Int
)
