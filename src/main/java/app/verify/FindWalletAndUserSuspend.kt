/*
 * Starts the wallet and user lookups concurrently, then publishes the wallet before the user. A
 * wallet failure goes to failure and the user result is never published, even if it succeeded.
 */
package app.verify

import app.model.Result2
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun VerifyViewModel.findWalletAndUser() = coroutineScope {
    val deferredWallet = async { useCase.walletRepository.findWallet() }
    val deferredUser = async { useCase.settings.find() }

    when (val result = deferredWallet.await()) {
        is Result2.Success -> {
            walletLiveData.value = result.value
        }
        is Result2.Failure -> {
            failure.value = result.error
            // coroutineScope still waits for the user lookup to finish before returning, because
            // it completes only after all its children.
            return@coroutineScope
        }
    }

    when (val result = deferredUser.await()) {
        is Result2.Success -> {
            userLiveData.value = result.value
        }
        is Result2.Failure -> {
            failure.value = result.error
            return@coroutineScope
        }
    }
}
