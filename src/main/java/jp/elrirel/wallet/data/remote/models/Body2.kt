/*
 * Holds four required, non-null fields that travel as a JSON object, plus the platform enum they
 * use.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body2(
    @Json(name="email") var email: String,
    @Json(name="device_identity_number") var deviceIdentityNumber: String,
    @Json(name="platform") var platform: Platform,
    @Json(name="password") var password: String
) {
    @JsonClass(generateAdapter = false)
    enum class Platform(private val value: String) {
        @Json(name = "iphone") IPHONE("iphone"),
        @Json(name = "android") ANDROID("android");
    }
}
