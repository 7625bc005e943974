/*
 * Loads the payment sound from the settlement API into live data. On failure it posts null, so
 * observers see no sound rather than an older one.
 */
package app.handlers

import app.model.Result2 as ApiResult
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel

internal class PreparePaymentSoundCoroutine(
    private val model: PaymentViewModel
) {
    suspend operator fun invoke() {
        val result = model.settlementUseCase.settlementApi.findPaymentSound()

        when (result) {
            is ApiResult.Success -> {
                model.paymentSoundLiveData.value = result.value
            }
            is ApiResult.Failure -> {
                model.paymentSoundLiveData.value = null
            }
        }
    }
}
