/*
 * Login response model in which identity and reauthToken are required, while expireAt (kept as a
 * raw string) and balances fall back to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LoginResponse1(
        @Json(name = "identity") @field:Json(name = "identity") var identity: UserIdentity,
        @Json(name = "reauth_token") @field:Json(name = "reauth_token") var reauthToken: String,
        @Json(name = "expire_at") @field:Json(name = "expire_at") var expireAt: String? = null,
        @Json(name = "balances") @field:Json(name = "balances") var balances: List<Balance>? = null
)
