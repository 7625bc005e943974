/*
 * Approval notice read from the need_user_approval JSON, where version, message and url are each
 * nullable.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserApprovalJson(
    @Json(name = "version")
    val version: Int?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "url")
    val url: String?
)
