/*
 * A suspend function object run in a coroutine scope. Only the view model is used; the scope and
 * the continuation argument are ignored.
 */
package paymentflow

import app.handlers.PreparePaymentSoundCoroutine
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What the payment view model loads when it is created: the sound played when the payment
 * completes (both the scanned-code and the deep-link start need it).
 */
class PaymentLoadTask(
    private val viewModel: PaymentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh PreparePaymentSoundCoroutine for the view model and invokes it; the
     * task keeps no state of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = PreparePaymentSoundCoroutine(viewModel)()
}
