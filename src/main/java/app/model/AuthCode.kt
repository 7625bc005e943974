package app.model

import app.platform.Email
import app.platform.Password

/** An auth code request the server accepted, with the token that lets it be sent again. */
data class AuthCode(
    val authRequest: Email,
    val authenticationResult: Password,
    val clientId: String,
    val verificationId: String,
)
