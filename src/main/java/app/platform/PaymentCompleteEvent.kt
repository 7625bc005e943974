package app.platform

/**
 * 支払い完了の通知。取引IDがない場合（ダミー決済）は null。
 */
data class PaymentCompleteEvent(@JvmField val transactionId: Long?)
