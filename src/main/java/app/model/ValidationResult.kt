package app.model

/**
 * Outcome of validating a single input value.
 */
enum class ValidationResult {
    OK,           // バリデーション成功
    ERROR_EMPTY,  // 空チェックエラー
    ERROR_LENGTH, // 文字数エラー
    ERROR_FORMAT  // フォーマットエラー
}
