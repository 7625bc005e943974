/*
 * Maps a payment status code to a fixed label; a code outside the five known ones comes back as
 * its number, e.g. 9 gives "9".
 */
package app.status

import app.model.UrlPaymentInfo

/**
 * URL支払い状態コードの名前。
 */
object StatusNames {
    fun label(status: Int): String = when (status) {
        UrlPaymentInfo.Status.UNPAID -> "UNPAID"
        UrlPaymentInfo.Status.COINPAID -> "COINPAID"
        UrlPaymentInfo.Status.CASHPAID -> "CASHPAID"
        UrlPaymentInfo.Status.CANCELED -> "CANCELED"
        UrlPaymentInfo.Status.EXPIRED -> "EXPIRED"
        else -> status.toString()
    }
}
