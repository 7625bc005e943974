/*
 * A request body for adding an email address, where email is required and requester defaults to
 * null when omitted.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNewEmailAddressRequest(
    @Json(name = "email")
    var email: String,

    @Json(name = "requester")
    var requester: String? = null,

)
