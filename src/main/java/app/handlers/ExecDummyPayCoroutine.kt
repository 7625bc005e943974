/*
 * Waits one second, then posts a completion event carrying null, with no settlement request made.
 */
package app.handlers

import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import kotlinx.coroutines.delay
import app.platform.PaymentCompleteEvent

class ExecDummyPayCoroutine(val model: PaymentViewModel) {
    suspend fun invoke() {
        delay(1000)

        model.paymentCompleteEvent.value = PaymentCompleteEvent(null)
    }
}
