/*
 * JSON model of one notice entry: a platform, an integer version and a url, all required by its
 * adapter.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestNotice(
        @Json(name="platform") var platform: String,
        @Json(name="version") var version: Int,
        @Json(name="url") var url: String
)
