/*
 * Shows the loading dialog from the fragment's activity, then launches execPayment in the view
 * model's scope without waiting for the result.
 */
package app.observers

import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment
import kotlinx.coroutines.launch

/**
 * ローディングを表示して決済を実行する処理
 */
class ConfirmPaymentAction(private val fragment: UrlPaymentConfirmFragment): Function0<Unit> {
    override fun invoke() {
        // ローディング表示
        fragment.activity().loadingDialog.value.show()

        val model = fragment.viewModel()
        model.launch {
           model.execPayment()
        }
    }
}
