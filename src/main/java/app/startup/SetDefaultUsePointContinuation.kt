package app.startup

import jp.elrirel.wallet.presentation.view.start.InitializeViewModel
import app.model.Result
import app.repository.UpdateUsePointContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * `InitializeViewModel.setDefaultUsePoint` で実行される処理。
 *
 * ポイント利用設定を true で更新し、結果を [InitializeViewModel.usePoint] に流す。
 */
suspend fun InitializeViewModel.setDefaultUsePoint() {
    // Result.Empty signals a successful update here; Result.Failure carries a failure.
    when (val result = useCase.userSettings.execWithComplete(
        "ポイント利用設定の更新",
        UpdateUsePointContinuation(true, useCase.userSettings, null)
    )) {
        // 更新に成功した場合
        is Result.Empty -> {
            // Reports the requested value true once the update succeeds.
            usePoint.value = true
        }

        // 失敗した場合
        is Result.Failure -> {
            // Failure is signalled as false, not through errors.
            usePoint.value = false
        }
    }
}

/**
 * [setDefaultUsePoint] as the block InitializeStateHandler launches once the wallet is created.
 */
class SetDefaultUsePointContinuation(
    private val viewModel: InitializeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setDefaultUsePoint()
}
