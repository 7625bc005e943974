/*
 * OK, or one of three errors: missing input, wrong length or wrong format.
 */
package app.platform

/**
 * パスワード入力の検証結果。
 */
enum class PasswordCheckResult {
    OK,
    ERROR_NOT_INPUT,
    ERROR_LENGTH,
    ERROR_FORMAT,
}
