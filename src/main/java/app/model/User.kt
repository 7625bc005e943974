/*
 * Describes a user with account flags, an optional email and phone, and a status code; only status
 * 2 counts as active for NamedItem. hasEmail and bankUser are derived from constructor values, and
 * withUsePoint returns a changed copy instead of mutating the user.
 */
package app.model

import app.platform.Email
import app.platform.PhoneNumber
import app.user.UserStatusNames

data class User(
        val id: Long,
        val email: Email?,
        val nickname: String?,
        val isVerified: Boolean,
        val status: Int,
        val isSuspendedWallet: Boolean,
        val isNeedPincodeReset: Boolean,
        val usePoint: Boolean = false,
        val phoneNumber: PhoneNumber? = null,
        val isPhoneVerified: Boolean = false
) : NamedItem {
    /**
     * False for a null email and for an Email whose value is null or empty.
     */
    val hasEmail: Boolean
        get() = email != null && !email.value.isNullOrEmpty()

    /**
     * A bank user is a verified one: verification is the application that registers the user's
     * bank account (the my-page label shows user_type_bank for it).
     */
    @JvmField
    val bankUser: Boolean = isVerified

    override fun isActive(): Boolean = this.status == 2

    override fun name(): String? = nickname

    override fun toString(): String =
        "User(id=$id, email=$email, nickname=$nickname, isVerified=$isVerified, " +
            "status=${UserStatusNames.nameOf(status)}, isSuspendedWallet=$isSuspendedWallet, " +
            "isNeedPincodeReset=$isNeedPincodeReset, usePoint=$usePoint, phoneNumber=$phoneNumber, " +
            "isPhoneVerified=$isPhoneVerified)"

    companion object {
        /**
         * Declared in the companion, this extension is in scope inside User or where it is
         * imported from the companion.
         */
        fun User.withUsePoint(usePoint: Boolean): User {
            return this.copy(usePoint = usePoint)
        }
    }
}
