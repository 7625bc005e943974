/*
 * Models a JSON object with a required "identity" and optional "reauth_token", "expire_at" and
 * "balances" keys, the last three defaulting to null.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateIdentityResponse(
    @Json(name = "identity")
    var identity: Identity,
    @Json(name = "reauth_token")
    var reauthToken: String? = null,
    @Json(name = "expire_at")
    var expireAt: t_2? = null,
    @Json(name = "balances")
    var balances: List<Balance>? = null
)
