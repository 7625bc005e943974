/*
 * Adapts viewModel.getWallet() to the suspend (CoroutineScope) -> Unit shape so the splash step
 * can be launched as a block.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash step after the stored settings show a user, a wallet and a token
 * (SplashLaunchHandler): loads the wallet with its user ([getWallet]).
 */
class PostSettingCheckJob(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getWallet()
}
