/*
 * Each check applies its rules in a fixed order and returns the message of the first rule that
 * fails. For example, an empty login ID reports the no-input message rather than the length
 * message. Input is never trimmed, so spaces count toward the length and fail the character
 * checks.
 */
package jp.elrirel.wallet.presentation.view.reload.bank

import androidx.annotation.StringRes
import jp.elrirel.toyamakankou.R

/**
 * Checks the bank login form. Each check returns the message to show, or null when the value is
 * valid. Login ID and password take 6 to 12 letters or digits, the user number 12 digits, and the
 * account number and secret answers must not be empty.
 */
class BankingReloadValidator {

    @StringRes
    fun loginIdError(loginId: String): Int? = when {
        loginId.isEmpty() -> R.string.error_banking_reload_login_id_no_input
        // The range is inclusive. For example, "abc12" has 5 characters and fails, 13 characters
        // also fail, and exactly 6 or 12 characters pass.
        loginId.length !in CREDENTIAL_LENGTH -> R.string.error_banking_reload_login_id_length
        !loginId.all { it.isAsciiLetterOrDigit() } -> R.string.error_banking_reload_login_id_datatype
        else -> null
    }

    @StringRes
    fun passwordError(password: String): Int? = when {
        password.isEmpty() -> R.string.error_banking_reload_password_no_input
        password.length !in CREDENTIAL_LENGTH -> R.string.error_banking_reload_password_length
        !password.all { it.isAsciiLetterOrDigit() } -> R.string.error_banking_reload_password_datatype
        else -> null
    }

    @StringRes
    fun userNoError(userNo: String): Int? = when {
        // There is no separate empty check, so an empty user number gets the length message.
        userNo.length != USER_NO_LENGTH -> R.string.error_banking_reload_user_no_length
        // Checked only after the length rule, so 12 characters that include a letter give the
        // datatype message.
        !userNo.all { it in '0'..'9' } -> R.string.error_banking_reload_user_no_datatype
        else -> null
    }

    @StringRes
    fun accountNoError(accountNo: String): Int? =
        if (accountNo.isEmpty()) R.string.error_banking_reload_bank_account_no_no_input else null

    @StringRes
    fun secretAnswer1Error(answer: String): Int? =
        if (answer.isEmpty()) R.string.error_banking_reload_secret_answer1_no_input else null

    @StringRes
    fun secretAnswer2Error(answer: String): Int? =
        if (answer.isEmpty()) R.string.error_banking_reload_secret_answer2_no_input else null

    /**
     * Limited to ASCII, unlike Char.isLetterOrDigit, so full-width digits and non-Latin letters
     * are rejected.
     */
    private fun Char.isAsciiLetterOrDigit() = this in '0'..'9' || this in 'a'..'z' || this in 'A'..'Z'

    companion object {
        private val CREDENTIAL_LENGTH = 6..12
        private const val USER_NO_LENGTH = 12
    }
}
