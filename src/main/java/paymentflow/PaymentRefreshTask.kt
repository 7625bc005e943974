/*
 * A suspend function object for the payment view model; it ignores the scope and the continuation.
 */
package paymentflow

import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the current payment amounts again (totals and whether they can pay) when the screen
 * comes back; the balance list is not rebuilt. Nothing is published before amounts exist.
 */
class PaymentRefreshTask(
    private val viewModel: PaymentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // paymentInfo is read once, and a null skips publishing; a refresh always passes false as
        // the second argument.
        viewModel.paymentInfo?.let { viewModel.publishPaymentInfo(it, false) }
    }
}
