/*
 * Data model for a wallet identity that also carries phone details and an optional email address,
 * mapped by Moshi between snake_case JSON keys and Kotlin properties.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * phone_number and phone_verified are required like the first six keys; email_address, nickname,
 * devices and merchant default to null when absent.
 */
@JsonClass(generateAdapter = true)
data class IdentityWithEmailAddress (
     @Json(name = "user_id") var userId: Long,
     @Json(name = "wallet_no") var walletNo: String,
     @Json(name = "verified") var verified: Int,
     @Json(name = "type") var type: AccountType,
     @Json(name = "user_status") var userStatus: UserStatus,
     @Json(name = "wallet_suspended") var walletSuspended: Int,
     @Json(name = "phone_number") var phoneNumber: String,
     @Json(name = "phone_verified") var phoneVerified: Int,
     @Json(name = "nickname") var nickname: String? = null,
     @Json(name = "devices") var devices: List<DeviceDef>? = null,
     @Json(name = "merchant") var merchant: Merchant? = null,
     @Json(name = "email_address") var emailAddress: String? = null){

    /**
     * These enums are separate types from the ones nested in Identity, so their values cannot be
     * passed between the two models without mapping.
     */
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
