package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

/**
 * Both passwords are required; no defaults are declared.
 */
@JsonClass(generateAdapter = true)
data class UpdateIdentityPasswordRequest(
        @Json(name = "old_password")
        var oldPassword: String,
        @Json(name = "new_password")
        var newPassword: String
) {
}
