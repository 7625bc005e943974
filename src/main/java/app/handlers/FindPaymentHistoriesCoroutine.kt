/*
 * Fetches payment histories through the settlement API and posts them to the model's history live
 * data. A failure is only logged, so that live data keeps whatever it held before.
 */
package app.handlers

import app.model.Result2 as ApiResult
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import app.util.Logger2 as Logger
import app.repository.FindPaymentHistoryContinuation

class FindPaymentHistoriesCoroutine(
    val model: PaymentViewModel
) {
    suspend operator fun invoke() {
        val settlementApi = model.settlementUseCase.settlementApi
        val result = settlementApi.fetchWithResult(
            logText = "支払い履歴情報取得",
            continuation = FindPaymentHistoryContinuation(
                settlementApi, null
            )
        )

        if (result is ApiResult.Success) {
            model.historyLiveData.value = result.value
        } else if (result is ApiResult.Failure) {
            // The log line carries the error's message, so a failure still leaves a trace even
            // though the UI state is untouched.
            Logger.log(
                "エラーです。特に何もしませんがここに来ることはないのでバグの可能性あり。" +
                        "message=" + result.error.message
            )
        }
    }
}
