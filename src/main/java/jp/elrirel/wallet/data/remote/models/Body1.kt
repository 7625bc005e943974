/*
 * Login request body with an auth code, a device identity number and a Platform sent as "iphone"
 * or "android".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body1(

    @Json(name = "login_auth_code")
    val loginAuthCode: String,
    @Json(name = "platform")
    val platform: Platform,
    @Json(name = "device_identity_number")
    val deviceIdentityNumber: String

) {
    /**
     * Moshi's built-in enum handling maps each constant by its Json name.
     */
    @JsonClass(generateAdapter = false)
    enum class Platform(val value: String) {
        @Json(name = "iphone")
        IPHONE("iphone"),
        @Json(name = "android")
        ANDROID("android")
    }
}
