/*
 * Runs RegisterAccountByPromoteContinuation with an email through the settings repository's
 * execWithComplete and posts the outcome to the account view model. SettingAccountCoroutine keeps
 * the email, ignores its scope and completion, and calls settingAccountCoroutine.
 */
package app.listeners2

import app.model.Result
import app.platform.Email
import app.repository.RegisterAccountByPromoteContinuation
import jp.elrirel.wallet.presentation.view.account.UserAccountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun UserAccountViewModel.settingAccountCoroutine(input: Email) {
    val result = this.repository.settings.execWithComplete("匿名ユーザー新規登録", RegisterAccountByPromoteContinuation(input, repository.settings, null))
    // Empty posts true to mutableSaveEnabled and Failure posts its value to mutableResult. Any
    // other result posts nothing.
    if (result is Result.Empty) {
        this.mutableSaveEnabled.postValue(true)
    } else if (result is Result.Failure) {
        this.mutableResult.postValue(result.value)
    }
}

class SettingAccountCoroutine(
    private val viewModel: UserAccountViewModel,
    private val input: Email,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.settingAccountCoroutine(input)
}
