/*
 * Session refresh response body: identity and reauth_token are required, while expire_at (a
 * threetenbp ZonedDateTime), balances, merchant_roles and financial_role default to null and may
 * be absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime as DateTime

@JsonClass(generateAdapter = true)
data class SessonRefreshResponse(
  @Json(name = "identity") var identity: IdentityWithEmailAddress,
  @Json(name = "reauth_token") var reauthToken: String,
  @Json(name = "expire_at") var expireAt: DateTime? = null,
  @Json(name = "balances") var balances: List<Balance>? = null,
  @Json(name = "merchant_roles") var merchantRoles: List<MerchantUser>? = null,
  @Json(name = "financial_role") var financialRole: FinancialUser? = null
)
