/*
 * Sets settingsLoaded from the use case's user-attribute result. On failure, settingsLoaded keeps
 * its previous value and the error is sent to errors.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.InitializeViewModel
import app.model.Result2

/**
 * `InitializeViewModel.loadEnvironment` で実行される処理。
 *
 * 取得結果を [InitializeViewModel.settingsLoaded] に設定し、失敗時は
 * [InitializeViewModel.errors] に流す。
 */
suspend fun InitializeViewModel.loadEnvironment() {
    when (val result = useCase.useUserAttribute()) {
        is Result2.Success -> {
            // 取得した値を保持する。
            settingsLoaded = result.value
        }

        is Result2.Failure -> {
            // エラーを通知して処理終了。
            errors.value = result.error
        }
    }
}
