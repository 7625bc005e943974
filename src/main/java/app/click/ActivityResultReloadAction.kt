/*
 * Suspend function object for the main screen: each invocation refreshes the user through a
 * UserRefresher built on the MainViewModel it was given.
 */
package app.click

import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user again after a screen opened from home (phone authentication) returned OK, so the
 * home screen shows the changed state.
 */
class ActivityResultReloadAction(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // A new UserRefresher is built on every call, so nothing is kept between invocations.
        UserRefresher(viewModel).refresh()
    }
}
