/*
 * Holds the unit counts and charge limits for a premium coupon; absent values default to zero or
 * null.
 */
package app.model

data class PremiumCouponReloadInfo(
    val name: String? = null,
    val unitLimit: Long = 0,
    val unitAvailableNum: Long = 0,

    // チャージ制限金額
    val reloadAmountLimit: Long = 0,

    // チャージ可能金額
    val reloadAvailableAmount: Long = 0,

    // エラーメッセージ
    val errorMessage: String? = null
)
