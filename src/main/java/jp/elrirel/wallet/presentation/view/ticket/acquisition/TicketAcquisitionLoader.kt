/*
 * Starts the two loads the acquisition screen needs when it opens, both against the given view
 * model.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import app.ticket.acquisition.isReachDayUsageLimitCoroutine
import app.ticket.acquisition.prepareForPaymentSound
import kotlinx.coroutines.launch

/**
 * Starts what the acquisition screen loads when it opens: the payment sound and the daily usage
 * limit check.
 */
object TicketAcquisitionLoader {

    fun load(viewModel: TicketAcquisitionViewModel) {
        // Preparing the sound runs in the view model's coroutine scope, so it ends with that model
        // and not with a view.
        viewModel.launch { prepareForPaymentSound(viewModel) }
        // Started right after the sound is launched, without waiting for it; the result arrives
        // through `reachDayLimitLiveData`.
        viewModel.isReachDayUsageLimitCoroutine()
    }
}
