/*
 * Ordinals run from OK at 0 through ERROR_NOT_INPUT at 1 to ERROR_FORMAT at 2.
 */
package app.platform

/**
 * メールアドレス入力の検証結果（順序は画面側の判定で使われる）。
 */
enum class EmailValidationResult {
    OK,
    ERROR_NOT_INPUT,
    ERROR_FORMAT,
}
