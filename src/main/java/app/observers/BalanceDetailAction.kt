/*
 * Shows the payment activity's loading dialog, then launches execPayment in the view model's
 * coroutine scope, so invoke returns at once while the payment runs.
 */
package app.observers

import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment
import kotlinx.coroutines.launch

/**
 * ローディングを表示して決済を実行するアクション
 */
class BalanceDetailAction(private val fragment: UrlPaymentBalanceDetailFragment): Function0<Unit> {
    override fun invoke() {
        // ローディング表示
        val urlPaymentActivity = fragment.activityLazy.value as UrlPaymentActivity
        urlPaymentActivity.loadingDialog.value.show()

        // 非同期で決済を実行
        val model = fragment.viewModel()
        model.launch {
            model.execPayment()
        }
    }
}
