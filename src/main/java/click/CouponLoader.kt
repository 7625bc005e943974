/*
 * Coroutine body that reloads the home wallet through the wallet repository and publishes the
 * outcome on the MainViewModel's live values.
 */
package click

import app.model.Result2
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the wallet of the home screen again (MainViewModel.refresh, when a payment or refund has
 * marked it as changed, and MainActivity's start without a wallet passed in): success publishes it
 * to the account, clears the mark and loads the user again; failure publishes the error.
 */
class CouponLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val walletRepository = viewModel.appComponent.walletRepository
        // A Failure result is handled as a value; the loading-state flag changes only on Success,
        // so it stays set after a failure.
        when (val result = walletRepository.findWallet()) {
            is Result2.Success -> {
                // The flag is reset before the account is published, so observers reacting to the
                // new value already see no pending refresh.
                walletRepository.loadingState.setRefreshWalletNeeded(false)
                viewModel.mutableAccount.value = result.value
                // and its user, which the home's checks read (a verification marks the wallet too)
                app.click.UserRefresher(viewModel).refresh()
            }
            is Result2.Failure -> viewModel.mutableError.value = result.error
        }
    }
}
