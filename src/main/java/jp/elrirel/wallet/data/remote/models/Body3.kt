/*
 * Holds a republishing token, a device identity number and a platform for a JSON body; all three
 * are required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body3(
    @Json(name="republishing_token") var republishingToken: String,
    @Json(name="device_identity_number") var deviceIdentityNumber: String,
    @Json(name="platform") var platform: Platform
) {
    @JsonClass(generateAdapter = false)
    enum class Platform(private val value: String) {
        @Json(name = "iphone") IPHONE("iphone"),
        @Json(name = "android") ANDROID("android");
    }
}
