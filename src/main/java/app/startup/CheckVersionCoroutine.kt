/*
 * Adapts viewModel.checkVersion() to the suspend (CoroutineScope) -> Unit shape so it can be
 * launched as a block; the call is awaited before the block completes.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash screen's first step, launched on the view model in SplashActivity.onCreate: the
 * version check ([checkVersion]).
 */
class CheckVersionCoroutine(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkVersion()
}
