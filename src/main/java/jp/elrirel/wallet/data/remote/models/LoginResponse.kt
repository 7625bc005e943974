/*
 * Mutable login response model. identity is required, while the token, expiry, balances and role
 * fields are null when omitted. Each property declares its JSON name on both the parameter and the
 * backing field, and expireAt is a ThreeTen ZonedDateTime under the alias t_2.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LoginResponse(
    @Json(name = "identity") @field:Json(name = "identity")
    var identity: Identity,
    @Json(name = "reauth_token") @field:Json(name = "reauth_token")
    var reauthToken: String? = null,
    @Json(name = "expire_at") @field:Json(name = "expire_at")
    var expireAt: t_2? = null,
    @Json(name = "balances") @field:Json(name = "balances")
    var balances: List<Balance>? = null,
    @Json(name = "merchant_roles") @field:Json(name = "merchant_roles")
    var merchantRoles: List<MerchantUser>? = null,
    @Json(name = "financial_role") @field:Json(name = "financial_role")
    var financialRole : FinancialUser? = null
)
