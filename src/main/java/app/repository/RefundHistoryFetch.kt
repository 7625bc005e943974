/*
 * Requests a wallet's refund applications for a window of about six months that ends late today.
 * Each application becomes a RefundHistory, with the API status folded into RefundStatus or null
 * and its details copied into DealDetail entries. The list is returned with the latest request
 * time first.
 */
package app.repository

import app.model.RefundHistory
import app.model.RefundStatus
import app.model.DealDetail
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RefundApplication

suspend fun RefundRepository.findAllHistory(walletNo: WalletNo): Result2<List<RefundHistory>> {
    val now = org.threeten.bp.ZonedDateTime.now()
    // This is the system zone's offset at this instant, so endAt has a fixed offset and no zone
    // rules.
    val offset = org.threeten.bp.ZoneId.systemDefault().rules.getOffset(org.threeten.bp.Instant.now())
    // last moment of today
    val endAt = org.threeten.bp.ZonedDateTime.of(now.year, now.monthValue, now.dayOfMonth, 23, 59, 59, 999, offset)
    // Example: an endAt on 15 August gives a startDay of 14 February, six months and one day
    // earlier.
    val startDay = endAt.minusMonths(6L).minusDays(1L)
    // One nanosecond is added, so startDay itself falls outside the range.
    val startAt = startDay.plusNanos(1L)
    val applications =
        refundsApi.getRefunds(walletNo.value, startAt, endAt, 100, 1)
    val histories = applications.map { application ->
        RefundHistory(
            id = application.refundApplicationId,
            requestAt = application.requestedAt,
            status = when (application.status) {
                RefundApplication.RefundApplicationStatus.REQUESTED -> RefundStatus.REQUESTED
                RefundApplication.RefundApplicationStatus.ACCEPTED -> RefundStatus.ACCEPTED
                // CANCELED and REJECTED both become CANCELED; any other status leaves the status
                // null.
                RefundApplication.RefundApplicationStatus.CANCELED, RefundApplication.RefundApplicationStatus.REJECTED -> RefundStatus.CANCELED
                else -> null
            },
            fee = application.fee,
            amount = application.amount,
            merchantName = application.merchantName,
            tax = application.tax,
            dealDetails = application.details.map { coin ->
                DealDetail(
                    id = coin.id,
                    name = coin.name,
                    amount = coin.amount,
                )
            },
        )
    }
    // Sorted newest first by request time.
    return Result2.Success(histories.sortedWith(HistoryDateComparator()))
}

// newest first
private class HistoryDateComparator : Comparator<RefundHistory> {
    /**
     * Arguments are swapped so later request times sort earlier.
     */
    override fun compare(left: RefundHistory, right: RefundHistory): Int {
        return compareValues(right.requestAt, left.requestAt)
    }
}
