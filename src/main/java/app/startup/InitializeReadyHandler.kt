package app.startup

import app.wallet.integration.PushNotificationSetting
import jp.elrirel.wallet.presentation.view.start.InitializeActivity
import kotlinx.coroutines.launch
import app.model.Result
import app.repository.WalletCreateContinuation
import jp.elrirel.wallet.presentation.view.start.InitializeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [InitializeActivity] の画面準備完了時に呼ばれるコールバック。
 *
 * `onScreenReady` はWalletの新規生成を開始し、成功時は `walletCreated` に true を、
 * 失敗時はエラーを `errors` に流す。
 */
class InitializeReadyHandler(
    val activity: InitializeActivity
) : PushNotificationSetting.ScreenReadyListener {
    override fun onScreenReady() {
        activity.viewModel.apply {
            launch {
                // Walletを新規生成する。
                val settings = useCase.settings
                // Result.Empty means the wallet was created; Result.Failure carries an error, not
                // a value.
                when (val result = settings.execWithComplete(
                    "Walletの新規生成", WalletCreateContinuation(settings, null)
                )) {
                    is Result.Empty -> walletCreated.value = true
                    is Result.Failure -> errors.value = result.value
                }
            }
        }
    }
}

/**
 * The wallet creation of [InitializeReadyHandler] as the block InitializeLauncherHandler launches
 * when opt-in has ended but no wallet or token is stored yet.
 */
class CreateWalletContinuation(
    private val viewModel: InitializeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.useCase.settings
        when (val result = settings.execWithComplete(
            "Walletの新規生成", WalletCreateContinuation(settings, null)
        )) {
            is Result.Empty -> viewModel.walletCreated.postValue(true)
            is Result.Failure -> viewModel.errors.postValue(result.value)
        }
    }
}
