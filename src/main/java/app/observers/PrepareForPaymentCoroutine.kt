/*
 * Loads the wallet and the point usage setting in parallel. It then builds PaymentAmounts once
 * from the merged balances and publishes the first total. A failure of either load goes to
 * errorMessage, and the wallet result is checked first, so a wallet failure hides a setting
 * failure. coroutineScope waits for both async calls and cancels the other if one throws.
 */
package app.observers

import app.model.PaymentAmounts
import app.model.Result2
import app.model.UrlPaymentInfo
import app.payment.utilitybills.withUsePoint
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * コルーチン：支払い準備をする
 */
suspend fun UrlPaymentViewModel.prepareForPayment(paymentInfo: UrlPaymentInfo) = coroutineScope {
    // 所持ポイント・コイン取得・ポイント利用設定取得
    val walletDef = async {
        walletDependencies.walletRepository.findWallet()
    }
    val usePointDef = async {
        pointUsage.getPointUsageSetting()
    }
    when (val walletResult = walletDef.await()) {
        is Result2.Success -> {
            val wallet = walletResult.value
            when (val usePointResult = usePointDef.await()) {
                is Result2.Success -> {
                    val user = wallet.identity.withUsePoint(usePointResult.value)
                    usePointLiveData.value = usePointResult.value
                    val newWallet = wallet.copy(identity = user)
                    // amountsLiveData を初期化
                    if (paymentAmounts == null) {
                        val paymentAmounts = PaymentAmounts(paymentInfo.merchant.walletNo, paymentInfo.amount)
                        // The !! throws NullPointerException if the merchant has no
                        // availableBalances.
                        paymentAmounts.setItems(newWallet.mergeBalances(paymentInfo.merchant.availableBalances!!), usePointResult.value, null, null)
                        paymentAmounts.inputPayAmount = paymentInfo.amount
                        amountsLiveData.value = Pair(paymentAmounts.sumAmounts(), paymentAmounts.percent)
                        this@prepareForPayment.paymentAmounts = paymentAmounts
                        notifyChanged()
                    }
                }
                is Result2.Failure -> {
                    errorMessage.value = usePointResult.error
                }
            }
        }
        is Result2.Failure -> {
            errorMessage.value = walletResult.error
        }
    }
}
