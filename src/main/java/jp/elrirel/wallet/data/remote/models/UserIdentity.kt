/*
 * Holds a user's identity record as Moshi reads and writes it, mapping each snake_case JSON key to
 * a property. Only nickname and emailAddress may be absent, and they default to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdentity(
    @Json(name = "user_id") var userId: Long,
    @Json(name = "wallet_no") var walletNo: String,
    @Json(name = "verified") var verified: Int,
    @Json(name = "user_status") var userStatus: UserStatus,
    @Json(name = "wallet_suspended") var walletSuspended: Int,
    @Json(name = "device") var device: DeviceDef,
    @Json(name = "nickname") var nickname: String? = null,
    @Json(name = "email_address") var emailAddress: String? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class UserStatus(private val value: String) {
        @Json(name = "Active") ACTIVE("Active"),
        @Json(name = "Canceled") CANCELED("Canceled"),
        @Json(name = "Canceling") CANCELING("Canceling"),
        @Json(name = "Suspended") SUSPENDED("Suspended"),
    }
}
