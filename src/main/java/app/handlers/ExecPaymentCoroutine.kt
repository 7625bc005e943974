/*
 * Sends a payment through the view model's settlement API and routes the outcome to live data.
 * Success posts the returned value as the completion event, and failure posts the error.
 */
package app.handlers

import app.model.Result2 as ApiResult
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import app.repository.PayContinuation

internal class ExecPaymentCoroutine(private val model: PaymentViewModel) {
    suspend operator fun invoke() {
        // If either value is unset, nothing is posted. paymentId is set by a successful
        // InitializeCoroutine run, so that run must finish first.
        val paymentAmounts = model.paymentAmounts ?: return
        val paymentId = model.paymentId ?: return
        val settlementApi = model.settlementUseCase.settlementApi
        val result = settlementApi.execWithResult(
            logText = "支払い",
            continuation = PayContinuation(paymentId, settlementApi, paymentAmounts, null)
        )

        when (result) {
            is ApiResult.Success -> {
                model.paymentCompleteEvent.value = result.value
            }
            is ApiResult.Failure -> {
                model.errorLiveData.value = result.error
            }
        }
    }
}
