/*
 * Fetches payment information for a URI from the point repository. A success stores it in
 * urlPaymentInfo, which is where execPayment reads the invoiceId, and a failure goes to findError.
 */
package app.observers

import app.model.Result2
import app.repository.FindPaymentInfoCoroutine
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel

/**
 * コルーチン：URLから支払い情報を取得
 */
suspend fun UrlPaymentViewModel.findUrlPaymentInfo(uri: String) {
    val urlPaymentRepository = walletDependencies.pointRepository
    when (val result = urlPaymentRepository.execWithResult("請求情報取得", FindPaymentInfoCoroutine(urlPaymentRepository, uri, null))) {
        is Result2.Success -> {
            urlPaymentInfo.value = result.value
        }
        is Result2.Failure -> {
            findError.value = result.error
        }
    }
}
