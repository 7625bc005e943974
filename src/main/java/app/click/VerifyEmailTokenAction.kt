/*
 * Suspend function object that runs email verification for MainViewModel. The settings
 * repository's execWithComplete wraps a VerifyEmailCoroutine built from the token. The Result it
 * returns decides whether the verified flag or the error value is set.
 */
package app.click

import app.model.Result
import app.repository.VerifyEmailCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Verifies the email address with the token of the link MainActivity was opened with: success sets
 * isEmailVerified (MainActivity then asks to refresh the login), failure publishes the error.
 */
class VerifyEmailTokenAction(private val viewModel: MainViewModel, private val token: String) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: MainViewModel, token: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel, token)

    override suspend fun invoke(scope: CoroutineScope) {
        // The same settings repository both runs the step and is passed to VerifyEmailCoroutine.
        val repository = viewModel.appComponent.settings
        // The Japanese string is the label given to execWithComplete; only Empty and Failure
        // change a value.
        when (val result = repository.execWithComplete("メールアドレス認証") { VerifyEmailCoroutine(token, repository).verifyEmail() }) {
            is Result.Empty -> viewModel.isEmailVerified.value = true
            is Result.Failure -> viewModel.mutableError.value = result.value
        }
    }
}
