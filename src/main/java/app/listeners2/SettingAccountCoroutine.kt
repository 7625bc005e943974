package app.listeners2

import app.model.Result
import app.platform.Email
import app.repository.RegisterAccountByPromoteContinuation
import jp.elrirel.wallet.presentation.view.account.UserAccountViewModel

suspend fun UserAccountViewModel.settingAccountCoroutine(input: Email) {
    val result = this.repository.settings.execWithComplete("匿名ユーザー新規登録", RegisterAccountByPromoteContinuation(input, repository.settings, null))
    // An empty result re-enables saving and success publishes the value. Other results change
    // nothing.
    if (result is Result.Empty) {
        this.mutableSaveEnabled.postValue(true)
    } else if (result is Result.Success) {
        this.mutableResult.postValue(result.value)
    }
}
