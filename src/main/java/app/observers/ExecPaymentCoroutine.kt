/*
 * Runs the final invoice payment and publishes the outcome: a success goes to paymentResult, and a
 * failure goes to errorMessage.
 */
package app.observers

import app.model.Result2
import app.repository.PayWithInvoiceIdContinuation
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel

/**
 * コルーチン：最終的な決済を呼び出して結果を設定する
 */
suspend fun UrlPaymentViewModel.execPayment() {
    // Without prepared amounts or a loaded invoiceId, the function returns silently and leaves
    // both results unchanged.
    val paymentAmounts = paymentAmounts ?: return
    val invoiceId = urlPaymentInfo.value?.invoiceId ?: return
    val cardRepository = walletDependencies.cardRepository
    when (val result = cardRepository.execWithResultArgWalletNo("請求書支払い", PayWithInvoiceIdContinuation(invoiceId, cardRepository, paymentAmounts))) {
        is Result2.Success -> {
            paymentResult.value = result.value
        }
        is Result2.Failure -> {
            errorMessage.value = result.error
        }
    }
}
