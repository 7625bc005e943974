package app.click

import app.model.Result
import app.repository.FindAppReviewSettingCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel

class AppReviewSettingLoader(private val viewModel: MainViewModel) {
    
    suspend fun load() {
        // アプリレビュー依頼取得
        val accountRepository = viewModel.appComponent.accountRepository
        // The fetched value goes straight into mutableOffline; on failure nothing is written, so
        // the previous value stays.
        when (val result = accountRepository("アプリレビュー依頼対象ユーザーかの取得") {
            FindAppReviewSettingCoroutine(accountRepository).exec()
        }) {
            is Result.Success -> viewModel.mutableOffline.value = result.value
            is Result.Failure -> {}
        }
    }
}
