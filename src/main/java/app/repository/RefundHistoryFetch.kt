package app.repository

import app.model.RefundHistory
import app.model.RefundStatus
import app.model.DealDetail
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RefundApplication

/**
 * Fetches at most 100 applications (page 1) from the last seven days, ending at the last moment of
 * today.
 */
suspend fun RefundRepository.findAllHistory(walletNo: WalletNo): Result2<List<RefundHistory>> {
    val now = ak.t_2.W()
    val offset = ak.q_2.y().r().a(ak.e_2.z())
    // last moment of today
    val endAt = ak.t_2.X(now.T(), now.S(), now.R(), 23, 59, 59, 999, offset)
    // Steps back six units then one more, then resets to the start of that day, giving a window
    // that includes today.
    val startDay = endAt.V(6L).U(1L)
    val startAt = startDay.d0(startDay.a.R(1L))
    val applications =
        refundsApi.findApplications(walletNo.value, startAt, endAt, 100, 1)
    val histories = applications.map { application ->
        RefundHistory(
            applicationId = application.id,
            requestAt = application.requestAt,
            status = when (application.status) {
                RefundApplication.Status.REQUESTED -> RefundStatus.REQUESTED
                RefundApplication.Status.ACCEPTED -> RefundStatus.ACCEPTED
                // Canceled and rejected both show as CANCELED; any other status maps to null.
                RefundApplication.Status.CANCELED, RefundApplication.Status.REJECTED -> RefundStatus.CANCELED
                else -> null
            },
            fee = application.fee,
            totalAmount = application.totalAmount,
            totalRefundAmount = application.totalRefundAmount,
            appliedAt = application.appliedAt,
            dealDetails = application.coins.map { coin ->
                DealDetail(
                    name = coin.name,
                    price = coin.price,
                    amount = coin.amount,
                )
            },
        )
    }
    // Sorted newest first by appliedAt, not by requestAt.
    return Result2.Success(histories.sortedWith(HistoryDateComparator()))
}

// newest first
private class HistoryDateComparator : Comparator<RefundHistory> {
    /**
     * Arguments are swapped so later appliedAt values sort earlier.
     */
    override fun compare(left: RefundHistory, right: RefundHistory): Int {
        return compareValues(right.appliedAt, left.appliedAt)
    }
}
