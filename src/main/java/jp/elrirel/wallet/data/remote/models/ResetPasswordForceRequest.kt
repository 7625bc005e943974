/*
 * Request body carrying one required string, written under the key popinfo_id.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordForceRequest(
    @Json(name = "popinfo_id")
    var popinfoId: String
)
