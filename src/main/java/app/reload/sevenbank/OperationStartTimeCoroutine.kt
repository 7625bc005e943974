/*
 * Asks the config whether operation time has run out, passing 10, and stores the result directly
 * in mutableLoading.
 */
package app.reload.sevenbank

import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeViewModel

/**
 * 運用開始時刻を確認し、その結果をLiveDataに設定するコルーチン。
 */
suspend fun operationStartTimeCoroutine(viewModel:SevenBankCompanyCodeViewModel){
    val result = viewModel.config.checkOperationTimeout(10)
    viewModel.mutableLoading.value = result
}
