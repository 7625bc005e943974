/*
 * Adapts prepareAcquisition to a launchable suspend (CoroutineScope) -> Unit block, keeping the
 * timeout length for the call.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that loads the wallet and point setting for the payment and starts the operation
 * timeout of [timeoutMinutes].
 */
class PrepareAcquisitionJob(
    private val timeoutMinutes: Long,
    private val viewModel: TicketAcquisitionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Unlike the sibling jobs, the scope is passed on, as the receiver of prepareAcquisition.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.prepareAcquisition(viewModel, timeoutMinutes)
}
