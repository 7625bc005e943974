/*
 * Runs as a coroutine body that saves the point-use setting as off. Only when that save comes back
 * Empty does it clear the marks on the stored payment amounts and call notifyChanged on the view
 * model. A Failure is logged and leaves the amounts as they were.
 */
package app.observers

import app.util.Logger2
import app.model.Result
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * コルーチン：ポイント利用設定を解除. The unchecked side of the point switch; the second argument is
 * not used.
 */
class UrlPaymentDisableAction(
    private val viewModel: UrlPaymentViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The stored amounts are only unmarked after the setting save succeeds.
        when (viewModel.pointUsage.updatePointUsageSetting(false)) {
            is Result.Empty -> {
                // When paymentAmounts is null, nothing is unmarked, but notifyChanged still runs.
                viewModel.paymentAmounts?.unmarkAll()
                viewModel.notifyChanged()
            }
            is Result.Failure -> {
                Logger2.log("ポイント利用設定の保存に失敗")
            }
        }
    }
}
