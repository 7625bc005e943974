/*
 * Action that reads from the view model's repository in the view model's coroutine scope. It
 * publishes the result as the notice value, or the error on failure.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashActivity
import kotlinx.coroutines.launch
import app.model.Result2

class LoadSettingsAction(
    private val activity: SplashActivity
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.launch {
            // Unlike the other startup reads, find is called directly and not wrapped in
            // execWithResult.
            val outcome = viewModel.useCase.repository.find()
            when (outcome) {
                is Result2.Success -> viewModel.mutableNotice.value = outcome.value
                is Result2.Failure -> {
                    viewModel.mutableError.value = outcome.error
                }
            }
        }
    }
}
