/*
 * Fetches the forced-notice document information through the use case's repository and publishes
 * the result on the view model's forceNotice. The extension function does the work. The
 * continuation class wraps it as a suspend block and ignores both its scope and its completion
 * argument.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.InitializeViewModel
import app.model.ForceNoticeState
import app.model.Result2
import app.repository.ForceNoticeCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * `InitializeViewModel.checkNeedForceNotice` で実行される処理。
 *
 * 強制表示文書情報を取得し、成功時は [InitializeViewModel.forceNotice] に取得結果を流し、
 * 失敗時は `ForceNoticeState(0)` を流す。
 */
suspend fun InitializeViewModel.checkForceNotice() {
    // Both branches assign forceNotice, so observers get a value even when the fetch fails.
    when (val result = useCase.repository.execWithResult(
        "強制表示文書情報の取得", ForceNoticeCoroutine(useCase.repository, null)
    )) {
        is Result2.Success -> forceNotice.value = result.value
        is Result2.Failure -> forceNotice.value = ForceNoticeState(0)
    }
}

/**
 * [checkForceNotice] as the block InitializeNavigationHandler launches after login.
 */
class CheckForceNoticeContinuation(
    private val viewModel: InitializeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkForceNotice()
}
