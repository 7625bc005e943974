/*
 * Top-level wrapper whose one required key, startup_settings, holds a StartUpSetting.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartUpSettings(
    @Json(name = "startup_settings")
    val startUpSetting: StartUpSetting
)
