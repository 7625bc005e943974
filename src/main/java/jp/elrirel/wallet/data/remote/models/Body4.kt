/*
 * Holds a phone transaction id, a platform and a device identity number sent as a JSON object;
 * when read, none may be null or absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body4(
    @Json(name="phone_transaction_id") var phoneTransactionId: String,
    @Json(name = "platform") var platform: Platform,
    @Json(name="device_identity_number") var deviceIdentityNumber: String
) {
    @JsonClass(generateAdapter = false)
    enum class Platform(private val value: String) {
        @Json(name = "iphone") IPHONE("iphone"),
        @Json(name = "android") ANDROID("android");
    }
}
