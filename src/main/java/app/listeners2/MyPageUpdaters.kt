/*
 * Two suspending writes for the my-page view model: one saves a whole AppSetting through the
 * account repository, and the other sends only the point-usage flag through the wallet use case.
 */
package app.listeners2

import app.model.AppSetting
import app.model.Result
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the changed app setting; the save result is not reported back.
 */
class BalanceSettingUpdater(
    private val viewModel: MyPageViewModel,
    private val setting: AppSetting,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.accountUseCase.accountRepository.save(setting)
    }
}

/**
 * Stores the point usage switch; a failed save goes to the my-page view model's error event.
 */
class UsePointUpdater(
    private val viewModel: MyPageViewModel,
    private val enabled: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Result.Empty is the success case here and needs no follow-up; a failure's payload is
        // read from value, unlike Result2, which uses error.
        when (val result = viewModel.walletUseCase.updatePointUsageSetting(enabled)) {
            is Result.Failure -> viewModel.errorEvent.postValue(result.value)
            is Result.Empty -> Unit
        }
    }
}
