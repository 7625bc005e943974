/*
 * Loads the pay sound from the view model's stores and publishes it to paySound. A failed load
 * sets paySound to null instead of keeping an earlier value.
 */
package app.ticket.acquisition

import app.model.Result2
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel

internal suspend fun prepareForPaymentSound(viewModel: TicketAcquisitionViewModel) {

    val paySoundResult = viewModel.stores.getPaySound()
    when (paySoundResult) {
        is Result2.Success -> viewModel.paySound.value = paySoundResult.value
        is Result2.Failure -> viewModel.paySound.value = null
    }
}
