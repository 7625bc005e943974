package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps ReloadConfirm under the "reload_confirm" key; it is required.
 */
@JsonClass(generateAdapter = true)
data class ReloadConfirmDetail(
    @Json(name = "reload_confirm")
    val reloadConfirm: ReloadConfirm
)
