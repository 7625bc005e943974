package app.observers

import app.util.Logger2
import app.model.Result
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * コルーチン：ポイント利用設定を変更
 */
suspend fun UrlPaymentViewModel.usePoint() {
    // Enables point usage; the stored amounts are only remarked after the setting save succeeds.
    when (pointUsage.updatePointUsageSetting(true)) {
        is Result.Empty -> {
            paymentAmounts?.markAll()
            notifyChanged()
        }
        is Result.Failure -> {
            // On failure the amounts and observers are left unchanged, so the screen keeps its
            // previous state.
            Logger2.log("ポイント利用設定の保存に失敗")
        }
    }

}

/**
 * Runs [usePoint] as a launch block for the view model; the second argument is not used.
 */
class UsePointCoroutine(
    private val viewModel: UrlPaymentViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.usePoint()
}
