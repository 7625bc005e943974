/*
 * Plain Int codes, so callers comparing against them get no check that a number is one of these
 * three.
 */
package jp.elrirel.wallet.model

/**
 * 加盟店ステータス（2が使用可能）。
 */
object MerchantStatus2 {
    const val INACTIVE = 1
    const val ACTIVE = 2
    const val CANCELED = 3
}
