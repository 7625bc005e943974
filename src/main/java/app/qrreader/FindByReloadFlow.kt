/*
 * Resolves a reload QR into the user's wallet paired with the target wallet given by
 * targetWalletId. run starts three lookups at once: own wallet, holding limits and target wallet.
 * It then awaits them in that order, posting the first failure to errorEvent and returning. On
 * success the limits go onto the target's reloadable coins and onto the own wallet, and the pair
 * is posted to walletResult.
 */
package app.qrreader

import jp.elrirel.wallet.presentation.view.qr.QrReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.model.Merchant2
import app.model.Result2
import app.repository.AmountHoldLimitsLoader

class FindByReloadFlow(
    private val viewModel: QrReaderViewModel,
    private val targetWalletId: String
) {
    /**
     * チャージ時のQR解析
     */
    suspend fun run(scope: CoroutineScope) {
        // Mobile Walletの取得(それに伴う残高取得)
        val walletDeferred = scope.async { viewModel.useCase.walletRepository.findWallet() }
        // 保有上限取得
        val limitDeferred = scope.async {
            val walletRepository = viewModel.useCase.walletRepository
            walletRepository.execWithResultArgWalletNo(
                "Wallet取得の保有上限取得",
                AmountHoldLimitsLoader(walletRepository)
            )
        }
        // チャージ先Walletの取得
        val otherWalletDeferred = scope.async {
            viewModel.useCase.walletRepository.findOtherWallet(targetWalletId)
        }

        val wallet = when (val result = walletDeferred.await()) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                viewModel.errorEvent.value = result.error
                return
            }
        }
        // The limits are kept in a variable because both the target's coins and the own wallet use
        // them.
        val limits = when (val result = limitDeferred.await()) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                viewModel.errorEvent.value = result.error
                return
            }
        }
        when (val result = otherWalletDeferred.await()) {
            is Result2.Success -> {
                // リロード可能なコインに、対応する保有上限の金額を設定
                (result.value.identity as? Merchant2)?.reloadableCoins?.forEach { c ->
                    limits.find { it.id == c.id }?.let { limit -> c.amountHoldLimit = limit.amount }
                }
                // Coins are matched to limits by equal id, so a coin with no matching limit keeps
                // its old amountHoldLimit. A non-Merchant2 identity skips the loop, but the wallet
                // still gets its limits and the pair is still published.
                wallet.applyLimits(limits)
                viewModel.walletResult.value = Pair(wallet, result.value)
            }
            is Result2.Failure -> {
                viewModel.errorEvent.value = result.error
            }
        }
    }
}
