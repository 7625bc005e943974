/*
 * Acquires a coupon for one wallet through the transactions API, marks coupons as updated in
 * preferences, and wraps the returned transaction id in a payment-complete event.
 */
package app.repository

import app.model.PurchaseCoupon
import app.model.Result2
import app.model.amount
import app.model.balanceId
import app.platform.PaymentCompleteEvent
import jp.elrirel.wallet.data.remote.models.Body15
import jp.elrirel.wallet.data.remote.models.TransactionCoin

class CouponAcquisition(
    private val scope: WalletNo,
    private val couponInfo: PurchaseCoupon,
    private val repository: CouponRepository,
) {
    suspend fun load(): Result2<PaymentCompleteEvent> {
        // The coin list is null when paymentAmounts is null; otherwise it is built from
        // groupPositivePoints.
        val response = repository.transactionsApi.acquireCoupon(scope.value, Body15(
                couponInfo.id,
                    couponInfo.num,
                couponInfo.paymentAmounts?.groupPositivePoints()?.map { TransactionCoin(it.balanceId, it.amount) }
        ))

        // Set only after the call returns, so a thrown failure leaves the flag unchanged.
        repository.preferences.setCouponUpdated(true)

        return Result2.Success(PaymentCompleteEvent(response.transactionId))
    }
}
