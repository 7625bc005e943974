/*
 * Holds a JSON payload with required popinfo_id and platform keys and an optional nickname that
 * defaults to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateIdentityRequest(
    @field:Json(name = "popinfo_id")
    val popinfoId: String,
    @field:Json(name = "platform")
    val platform: Platform,

    @field:Json(name = "nickname")
    val nickname: String? = null,
) {

    @JsonClass(generateAdapter = false)
    enum class Platform(private val value: String) {
        @Json(name = "iphone")
        IPHONE("iphone"),
        @Json(name = "android")
        ANDROID("android"),
        @Json(name = "web")
        WEB("web")
    }
}
