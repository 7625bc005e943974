/*
 * Holds an optional reload request read from "reload_application", null when absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankingReloadDetail(

    @Json(name = "reload_application")
    val reloadApplication: ReloadRequest? = null

)
