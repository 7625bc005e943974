/*
 * Applies an amount entered for one point balance to the detail view model's payability check,
 * then updates the total and percent pair and runs the payable check again.
 */
package app.payment.utilitybills

import app.model.Balance2
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsBalanceDetailFragment
import paymentbalance.PaymentAmountListener
import app.util.Logger2 as Logger

class PointAmountListener(
    private val fragment: ActPayUtilityBillsBalanceDetailFragment,
    private val pointSource: Balance2
) : PaymentAmountListener {
    override fun onAmountChanged(amount: Long) {
        // 詳細表示のフラグメント内ビューモデルを取得
        val detailViewModel = fragment.viewModel

        // 検証済みの残高IDと金額を指定したもので上書き
        val paymentAmounts = detailViewModel.payabilityCheck
        val instantPointId = pointSource.getBalanceId()
        Logger.debug("    指定したコイン・ポイントID: ${instantPointId} 指定金額: ${amount}")
        // Without a check result, the amount is only logged, and nothing is stored or
        // recalculated.
        if (paymentAmounts != null) {
            // The shared check object is changed in place, so the sums below include the new
            // amount.
            paymentAmounts.setPayment(instantPointId, amount)

            // 関連フィールド更新
            detailViewModel.pointsData.value = Pair(
                paymentAmounts.sumAmounts(),
                paymentAmounts.percent
            )
            detailViewModel.checkPayable()
        }
    }
}
