/*
 * Describes requirements for one client type. client_type is required, while the two version
 * numbers, the app version string, force_update and message are optional and default to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ClientRequirements(
    @Json(name= "client_type") var clientType: ClientRequirements.ClientType,
    @Json(name= "required_version") var requiredVersion: Int? = null,
    @Json(name= "latest_version") var latestVersion: Int? = null,
    @Json(name= "app_version") var appVersion: String? = null,
    @Json(name= "force_update") var forceUpdate: Int? = null,
    @Json(name= "message") var message: String? = null
) {

    @JsonClass(
        generateAdapter = false
    )
    enum class ClientType(private val value: String) {

        @Json(name= "ios") IOS("ios"),

        @Json(name= "android") ANDROID("android"),

        @Json(name= "merchants_web") MERCHANTS_WEB("merchants_web")
    }
}
