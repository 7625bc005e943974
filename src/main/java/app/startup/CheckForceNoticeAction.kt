/*
 * Action run from the splash screen that fetches the force notice state and publishes it to the
 * view model's agreement value. It runs in the view model's own coroutine scope. A failed request
 * sets the state to zero rather than an error.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashActivity
import kotlinx.coroutines.launch
import app.model.ForceNoticeState
import app.model.Result2
import app.repository.findForceNotice

class CheckForceNoticeAction(
    private val activity: SplashActivity
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        // The view model is itself the CoroutineScope here, so the request is tied to its
        // lifetime.
        viewModel.launch {
            val balanceService = viewModel.useCase.repository
            // The label names the request for execWithResult, which hands back a Result2.
            val outcome = balanceService.execWithResult("強制表示文書情報の取得") {
                balanceService.findForceNotice()
            }
            when (outcome) {
                is Result2.Success -> {
                    viewModel.mutableAgreement.value = outcome.value
                }

                is Result2.Failure -> {
                    // Fall back to an empty notice state when the request fails.
                    viewModel.mutableAgreement.value = ForceNoticeState(0)
                }
            }
        }
    }
}
