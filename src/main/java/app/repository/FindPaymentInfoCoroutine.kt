/*
 * Fetches the client-side details of a URL payment by id and converts them, including the merchant
 * and the status, into the app's payment model inside a success result. The class binds a payment
 * id so the lookup can run later as a no-argument suspend function.
 */
package app.repository

import app.model.Result2
import app.model.UrlPaymentInfo
import jp.elrirel.wallet.data.remote.models.UrlPaymentClientInfo
import app.mapper.toMerchantModel
import kotlin.coroutines.Continuation

suspend fun UrlPaymentRepository.findPaymentInfoCoroutine(paymentId: String): Result2<UrlPaymentInfo> {
    // Errors from this call are not caught, so they reach the caller instead of becoming a failure
    // result.
    val info = urlPaymentApi.getClientInfo(paymentId)
    return Result2.Success(
        UrlPaymentInfo(
            info.id,
            merchant = info.merchant.toMerchantModel(),
            title = info.title,
            amount = info.amount,
            limitDate = info.limitDate,
            status = when (info.status) {
                // This when has no else branch, so it must name every PaymentStatus constant; a
                // new constant there stops compilation until it is mapped here.
                UrlPaymentClientInfo.PaymentStatus.UNPAID -> UrlPaymentInfo.Status.UNPAID
                UrlPaymentClientInfo.PaymentStatus.COINPAID -> UrlPaymentInfo.Status.COINPAID
                UrlPaymentClientInfo.PaymentStatus.CASHPAID -> UrlPaymentInfo.Status.CASHPAID
                UrlPaymentClientInfo.PaymentStatus.CANCELED -> UrlPaymentInfo.Status.CANCELED
                UrlPaymentClientInfo.PaymentStatus.EXPIRED -> UrlPaymentInfo.Status.EXPIRED
            }
        )
    )
}

class FindPaymentInfoCoroutine(
    private val repository: UrlPaymentRepository,
    private val paymentId: String,
    completion: Continuation<*>?
) : suspend () -> Result2<UrlPaymentInfo> {
    override suspend fun invoke() = repository.findPaymentInfoCoroutine(paymentId)
}
