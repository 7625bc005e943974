/*
 * Merges the two field checks for combineLatest: true only when both the email and the password
 * are valid.
 */
package app.auth.ui

class CredentialsValidator : io.reactivex.functions.BiFunction<Boolean, Boolean, Boolean> {

    override fun apply(isCorrectEmail: Boolean, isCorrectPassword: Boolean): Boolean =
        isCorrectEmail && isCorrectPassword
}
