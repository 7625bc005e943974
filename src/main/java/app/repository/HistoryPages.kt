/*
 * Joins every fetched page in order.
 */
package app.repository

import app.api.WalletApi
import jp.elrirel.wallet.data.remote.models.History
import org.threeten.bp.ZonedDateTime

/** Every history of the wallet in the range: pages of up to 100 are requested until a short one comes back. */
suspend fun WalletApi.getAllHistories(walletNo: String, startDate: ZonedDateTime?, endDate: ZonedDateTime?): List<History> {
    val list = mutableListOf<History>()
    var page = 1
    // Example: 250 histories arrive as 100, 100, 50 and the 50 stops the loop; exactly 200 needs a
    // third, empty request.
    do {
        val pageList = getHistories(walletNo, startDate, endDate, 100, page++)
        list.addAll(pageList)
    } while (pageList.size == 100)
    return list
}
