/*
 * Maps a merchant status code to a fixed label; a code matching none of the three gives its
 * decimal text.
 */
package app.platform

import jp.elrirel.wallet.model.MerchantStatus2

/**
 * 加盟店ステータス値の表示名。
 */
object UserStatus {
    fun label(status: Int): String = when (status) {
        MerchantStatus2.INACTIVE -> "INACTIVE"
        MerchantStatus2.ACTIVE -> "ACTIVE"
        MerchantStatus2.CANCELED -> "CANCELED"
        else -> status.toString()
    }
}
