/*
 * Asks the account repository for the app review request setting and, on success, stores the
 * result in the view model's mutableOffline value.
 */
package app.click

import app.model.Result2 as Result
import app.repository.FindAppReviewSettingCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AppReviewSettingLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored, so running this lambda only calls load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // アプリレビュー依頼取得
        val accountRepository = viewModel.appComponent.accountRepository
        // On failure nothing is written, so any value already held stays as it was.
        when (val result = accountRepository.execWithResult("アプリレビュー依頼対象ユーザーかの取得", FindAppReviewSettingCoroutine(accountRepository))) {
            is Result.Success -> viewModel.mutableOffline.value = result.value
            is Result.Failure -> {}
        }
    }
}
