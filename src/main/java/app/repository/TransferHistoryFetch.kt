package app.repository

import app.model.Result2
import app.model.TransactionHistory
import app.common.endOfDay
import app.mapper.toHistoryModel
import jp.elrirel.wallet.data.remote.models.History

suspend fun TransactionHistoryRepository.findByTransfer(walletNo: WalletNo): Result2<List<TransactionHistory>> {
    val currentAt = ak.t_2.W().endOfDay()
    // The window starts 91 back from the end of today, at the start of that day.
    val startDay = currentAt.U(91L)
    val startAt = startDay.d0(startDay.a.R(1L))
    val endAt = currentAt
    mk.a_2.a("送付履歴を取得します。取得日 $startAt 〜 $endAt ")
    // Only the first page of up to 100 entries is requested, before filtering, so transfers beyond
    // it are not returned.
    val list = walletsApi.findHistories(walletNo.value, startAt, endAt, 100, 1)
    mk.a_2.a("取引履歴情報を取得しました。件数=${list.size}")

    return Result2.Success(
        list.filter { it.type == History.Type.TRANSFER }.map {
            it.toHistoryModel()
        },
    )
}
