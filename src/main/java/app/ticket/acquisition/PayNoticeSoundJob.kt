/*
 * Adapts prepareForPaymentSound(viewModel) to the suspend (CoroutineScope) -> Unit shape so it can
 * be launched as a block; the scope itself is not passed on.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that loads the payment sound played when the acquisition completes.
 */
class PayNoticeSoundJob(
    private val viewModel: TicketAcquisitionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = prepareForPaymentSound(viewModel)
}
