/*
 * Pairs a required code string with an optional ReloadRequest under the key reload_application.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReloadRequestDetail(
    @Json(name = "reload_application")
    var reloadApplication: ReloadRequest? = null,
    @Json(name = "code")
    var code: String
)
