/*
 * Request body holding required old and new passwords, sent as old_password and new_password.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateIdentityPasswordRequest(
        @Json(name = "old_password")
        var oldPassword: String,
        @Json(name = "new_password")
        var newPassword: String
) {
}
