/*
 * Data class for one user's entry in a merchant, with role and status as enums and a threetenbp
 * ZonedDateTime under the alias DateTime. Only email may be absent from the JSON, and it defaults
 * to null. Moshi has no built-in ZonedDateTime adapter, so one must be registered.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime

@JsonClass(generateAdapter = true)
data class MerchantUser(
    @Json(name = "id")
    var id: Long,
    @Json(name = "merchant_id")
    var merchantId: Long,
    @Json(name = "user_id")
    var userId: Long,
    @Json(name = "user_nick_name")
    var userNickName: String,
    @Json(name = "role")
    var role: MerchantUserRole,
    @Json(name = "status")
    var status: MerchantUserStatus,
    @Json(name = "activate_token_available_until")
    var activateTokenAvailableUntil: DateTime,
    @Json(name = "email")
    var email: String? = null,
){
    @JsonClass(generateAdapter = false)
    enum class MerchantUserRole(private val value: String) {
        @Json(name = "Owner")
        OWNER("Owner"),
        @Json(name = "Manager")
        MANAGER("Manager"),
        @Json(name = "Manager_NoPayment")
        MANAGER_NOPAYMENT("Manager_NoPayment"),
        @Json(name = "Member")
        MEMBER("Member"),
        @Json(name = "ReadOnly")
        READONLY("ReadOnly")
    }
    @JsonClass(generateAdapter = false)
    enum class MerchantUserStatus(private val value: String) {
        @Json(name = "ACTIVE")
        ACTIVE("ACTIVE"),
        @Json(name = "INACTIVE")
        INACTIVE("INACTIVE"),
        @Json(name = "SUSPENDED")
        SUSPENDED("SUSPENDED")
    }
}
