/*
 * Receives the amount chosen for one coin or point balance and records it in the view model's
 * paymentAmounts. It then republishes the total and percent so the screen shows the new sum.
 */
package app.observers

import paymentbalance.PaymentAmountListener
import app.util.Logger2
import app.model.Balance2
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment

/**
 * コイン・ポイントの決済利用金額が指定されたときの選択リスナー
 */
class PointSelectListener(private val fragment: UrlPaymentBalanceDetailFragment, private val pointSource: Balance2): PaymentAmountListener {
    override fun onAmountChanged(amount: Long) {
        val viewModel = fragment.viewModel()
        val pointId = pointSource.getBalanceId()
        val payAmount = amount

        Logger2.log("    指定したコイン・ポイントID: ${pointId} 指定金額: ${payAmount}")
        val paymentAmounts = viewModel.paymentAmounts
        // Until prepareForPayment has built paymentAmounts, a change is only logged and then
        // dropped.
        if (paymentAmounts != null) {
            paymentAmounts.setPayment(pointId, payAmount)

            // 決済総額を更新
            viewModel.amountsLiveData.value = Pair(paymentAmounts.sumAmounts(), paymentAmounts.percent)
            viewModel.notifyChanged()
        }
    }
}
