/*
 * Holds one required, mutable email string mapped to the JSON key email.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoteIdentityRequest(
    @param:Json(name = "email")
    @field:Json(name = "email")
    var email: String
)
