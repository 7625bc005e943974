/*
 * Startup settings read from the JSON keys term_update_at and need_user_approval; only the
 * approval object is non-null.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartUpSetting(
    @Json(name = "term_update_at")
    val termUpdateAt: String?,
    @Json(name = "need_user_approval")
    val userApproval: UserApprovalJson
)
