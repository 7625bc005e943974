/*
 * Handles the start screen becoming ready: it dismisses the dialog, logs the opt-in end to
 * analytics, launches loading of the global settings on the view model, then navigates to login.
 * The load runs asynchronously, so navigateToLogin does not wait for it. Its result later lands in
 * mutableLoginState, or in mutableEntry on failure.
 */
package app.startup

import app.wallet.integration.PushNotificationSetting
import jp.elrirel.wallet.presentation.view.start.StartActivity
import kotlinx.coroutines.launch
import app.model.Result2

/**
 * [StartActivity] の画面準備完了時に呼ばれるコールバック。
 * `onScreenReady` はダイアログを閉じてアナリティクスに通知し、全体設定の読み込みを
 * 開始してから次の画面へ進む。
 */
class StartScreenReadyHandler(
    val activity: StartActivity
) : PushNotificationSetting.ScreenReadyListener {
    override fun onScreenReady() {
        // ダイアログを閉じる。
        activity.contentView.value.dismiss()

        activity.analytics.logPopinfoOptInEnd()

        val viewModel = activity.viewModel

        // 全体設定を読み込む。
        viewModel.launch {
            when (val result = viewModel.useCase.repository.find()) {
                is Result2.Success -> {
                    viewModel.mutableLoginState.value = result.value
                }
                is Result2.Failure -> {
                    // エラーを通知する。
                    viewModel.mutableEntry.value = result.error
                }
            }
        }

        activity.navigateToLogin()
    }
}
