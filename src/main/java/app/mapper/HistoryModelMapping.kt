/*
 * Two extension names for one conversion; both pass the entry to myWalletHistoryResponse
 * unchanged.
 */
package app.mapper

import jp.elrirel.wallet.data.remote.models.History

/** A wallet history entry as the history screens show it (see myWalletHistoryResponse). */
fun History.toHistory() = myWalletHistoryResponse(this)

fun History.toHistoryModel() = myWalletHistoryResponse(this)
