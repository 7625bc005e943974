package app.extension

import app.model.PhoneAuthStatus
import jp.elrirel.wallet.data.remote.models.PhoneAuthStatusResponse

/** The phone auth state the server reported, with its message. */
fun PhoneAuthStatusResponse.toPhoneAuthStatus() = PhoneAuthStatus(status.toInt(), message)
