/*
 * Starts the two background jobs a payment needs, each in its own coroutine on the view model's
 * scope.
 */
package jp.elrirel.wallet.presentation.view.payment

import app.handlers.PreparePaymentSoundCoroutine
import app.handlers.StartTimeoutCountCoroutine
import kotlinx.coroutines.launch

/**
 * Run by PaymentActivity once its observers are registered: starts the operation time-out count
 * (the view model then reports the time-out the activity shows as a dialog) and fetches the sound
 * played when the payment completes.
 */
object PaymentViewModelSetup {
    fun setUp(viewModel: PaymentViewModel) {
        // The two launches are independent: neither waits for the other, and either may finish
        // first.
        viewModel.launch { StartTimeoutCountCoroutine(viewModel)() }
        viewModel.launch { PreparePaymentSoundCoroutine(viewModel)() }
    }
}
