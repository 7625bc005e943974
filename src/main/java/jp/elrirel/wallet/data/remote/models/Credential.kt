/*
 * Models a JSON object whose four keys (email, platform, popinfo_id and password) are all required
 * and non-null. platform is an enum read from one of three lowercase strings.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credential(
    @Json(name = "email")
    var email: String,
    @Json(name = "platform")
    var platform: Platform,
    @Json(name = "popinfo_id")
    var popinfoId: String,
    @Json(name = "password")
    var password: String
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
