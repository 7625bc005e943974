/*
 * Loads the stored wallet and the user's identity in parallel, then publishes the wallet with that
 * identity to the splash view model. The wallet result is checked first. If it fails, its error is
 * published and the identity result is ignored, though coroutineScope still waits for that read to
 * finish.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.model.Result2

internal suspend fun SplashViewModel.getWallet() {
    coroutineScope {
        val walletOutcome = async { useCase.settings.findWallet() }
        val userDeferred = async { useCase.userSettings.find() }
        val outcome = walletOutcome.await()
        when (outcome) {
            is Result2.Success -> {
                when (val userOutcome = userDeferred.await()) {
                    is Result2.Success -> {
                        // copy keeps the wallet's other fields and replaces only identity.
                        mutableWallet.value = outcome.value.copy(identity = userOutcome.value)
                    }

                    is Result2.Failure -> {
                        mutableError.value = userOutcome.error
                        return@coroutineScope
                    }
                }
            }

            is Result2.Failure -> {
                mutableError.value = outcome.error
                return@coroutineScope
            }
        }
    }
}
