package app.model

/**
 * 利用可（有効）状態
 */
enum class AvailabilityStatus {
    // 利用可
    AVAILABLE,
    // 利用開始待ち
    NOT_YET_AVAILABLE,
    // 使用済
    USED,
    // 期限切れ
    EXPIRED
}
