package app.model

/**
 * クラッシュレポートを飛ばさないエラーです。
 */
class SilentException(val logMessage: String) : Throwable()
