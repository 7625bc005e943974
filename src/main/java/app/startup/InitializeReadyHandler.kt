package app.startup

import app.wallet.integration.PushNotificationSetting
import jp.elrirel.wallet.presentation.view.start.InitializeActivity
import kotlinx.coroutines.launch
import app.model.Result
import repository.WalletCreateContinuation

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
        activity.getViewModel().apply {
            launch {
                // Walletを新規生成する。
                val settings = useCase.settings
                // Result.Empty means the wallet was created; Result.Success carries an error, not
                // a value.
                when (val result = settings.execWithComplete(
                    "Walletの新規生成", WalletCreateContinuation(settings, null)
                )) {
                    is Result.Empty -> walletCreated.value = true
                    is Result.Success -> errors.value = result.value
                }
            }
        }
    }
}
