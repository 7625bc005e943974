/*
 * Two suspending steps, each making one use-case call and posting its outcome into the shared
 * my-page view model. postValue lets them run off the main thread, and if several posts arrive
 * before the main thread runs, only the last is delivered.
 */
package app.listeners2

import app.model.Result2
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user into the my-page view model's account source; a failure goes to its error event.
 */
class UserLoader(
    private val viewModel: MyPageViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.walletUseCase.settings.find()) {
            is Result2.Success -> viewModel.accountSource.postValue(result.value)
            is Result2.Failure -> viewModel.errorEvent.postValue(result.error)
        }
    }
}

/**
 * Loads the app setting into the my-page view model's setting source; a failure goes to its error
 * event.
 */
class AppSettingLoader(
    private val viewModel: MyPageViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A successful fetch with a null appSetting posts nothing, neither a setting nor an error,
        // so the setting source keeps its earlier value.
        when (val result = viewModel.accountUseCase.fetchAccountInfo()) {
            is Result2.Success -> result.value.appSetting?.let { viewModel.settingSource.postValue(it) }
            is Result2.Failure -> viewModel.errorEvent.postValue(result.error)
        }
    }
}
