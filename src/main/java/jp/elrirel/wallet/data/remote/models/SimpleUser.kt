/*
 * User summary with five required fields; type reads the strings "User", "Merchant" and
 * "Financial" as UserType constants, and verified is an Int.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleUser(
  @Json(name = "id") var id: Long,
  @Json(name = "type") var type: UserType,
  @Json(name = "name") var name: String,
  @Json(name = "account_no") var accountNo: String,
  @Json(name = "verified") var verified: Int
) {

  @JsonClass(generateAdapter = false)
  enum class UserType(private val value: String) {

    @Json(name = "User")
    USER("User"),

    @Json(name = "Merchant")
    MERCHANT("Merchant"),

    @Json(name = "Financial")
    FINANCIAL("Financial")
  }
}
