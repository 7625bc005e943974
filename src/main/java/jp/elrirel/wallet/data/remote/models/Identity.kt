/*
 * Data models for a wallet identity that Moshi reads from and writes to JSON, with snake_case keys
 * mapped to Kotlin properties. The two nested enums fix which string values the type and
 * user_status keys may hold. Every property is a var, so a decoded instance can be changed in
 * place.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The six leading properties have no default, so JSON must supply them; nickname, devices and
 * merchant default to null and may be omitted.
 */
@JsonClass(generateAdapter = true)
data class Identity (@Json(name = "user_id") var  userId: Long,
                     @Json(name = "wallet_no") var walletNo: String,
                     @Json(name = "verified") var verified: Int,
                     @Json(name = "type") var type: AccountType,
                     @Json(name = "user_status") var userStatus: UserStatus,
                     @Json(name = "wallet_suspended") var walletSuspended: Int,
                     @Json(name = "nickname") var nickname: String? = null,
                     @Json(name = "devices") var devices: List<DeviceDef>? = null,
                     @Json(name = "merchant") var merchant: Merchant? = null){

    @JsonClass(generateAdapter = false)
    enum class AccountType (private val value: String) {
        @Json(name = "User")
        USER("User"),
        @Json(name = "Merchant")
        MERCHANT("Merchant"),
        @Json(name = "Financial")
        FINANCIAL("Financial")
    }

    @JsonClass(generateAdapter = false)
    enum class UserStatus constructor(private val value: String) {
        @Json(name = "Active")
        ACTIVE("Active"),
        @Json(name = "Canceled")
        CANCELED("Canceled"),
        @Json(name = "Canceling")
        CANCELING("Canceling"),
        @Json(name = "Suspended")
        SUSPENDED("Suspended");
    }
}
