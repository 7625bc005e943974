/*
 * Runs the two reloads of the home balance one after the other in the caller's coroutine.
 */
package click

import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the wallet balance of the home screen (the home's refresh button): the wallet from the
 * server (CouponLoader), then the settings (MainViewModel.loadAccount), in the view model's scope;
 * the balance card shows the pair again once both have come.
 */
class LoadAccountAction(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Awaited to completion first; CouponLoader publishes a Failure result as an error and
        // returns, so loadAccount still runs afterwards.
        CouponLoader(viewModel).invoke(scope)
        viewModel.loadAccount()
    }
}
