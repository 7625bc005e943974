/*
 * Holds the login credentials and device number, serializable, with a helper to swap in a new
 * republish token.
 */
package app.model

import app.platform.ClientInfo
import app.platform.Email
import java.io.Serializable

data class LoginAuthentication(
    val email: Email,
    val password: ClientInfo,
    val deviceIdentityNo: String,
    val republishToken: String
) : Serializable {

    /**
     * Copies every field unchanged except republishToken, the same result as copy(republishToken =
     * ...).
     */
    fun withRepublishToken(republishToken: String) =
        LoginAuthentication(email = email, password = password, deviceIdentityNo = deviceIdentityNo, republishToken = republishToken)
}
