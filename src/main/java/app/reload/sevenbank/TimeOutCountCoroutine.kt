/*
 * Waits 600,000 ms, which is ten minutes, then logs and sets mutableLoading to true. If the
 * coroutine is cancelled during the delay, neither step happens.
 */
package app.reload.sevenbank

import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeViewModel
import kotlinx.coroutines.delay
import app.util.Logger2

// 10分経過後にタイムアウトを通知するコルーチン
suspend fun setTimeOutCoroutine(viewModel: SevenBankCompanyCodeViewModel) {
    delay(600_000L)
    Logger2.log("企業番号を表示してから一定時間経過しました。")
    viewModel.mutableLoading.value = true
}
