/*
 * Resolves a scanned payment QR code into a wallet and merchant payment key pair for the QR reader
 * view model. run starts three lookups at once in the caller's scope: the wallet, its holding
 * limits, and the merchant key built from qrCode. It then awaits them in a fixed order: wallet,
 * limits, key. The first failure in that order goes to errorEvent and ends the run. Only when all
 * three succeed is pairResult set.
 */
package app.qrreader

import jp.elrirel.wallet.presentation.view.qr.QrReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.model.Result2
import app.repository.AmountHoldLimitsLoader
import app.repository.PaymentMerchantKeyInfoFetch

class FindByPaymentFlow(
    private val viewModel: QrReaderViewModel,
    private val qrCode: String
) {
    /**
     * 決済時のQR解析
     */
    suspend fun run(scope: CoroutineScope) {
        // mobile Walletの取得(それに伴う残高取得)
        val walletDeferred = scope.async { viewModel.useCase.walletRepository.findWallet() }
        // 保有上限取得
        val limitDeferred = scope.async {
            val walletRepository = viewModel.useCase.walletRepository
            walletRepository.execWithResultArgWalletNo(
                "Wallet取得の保有上限取得",
                AmountHoldLimitsLoader(walletRepository)
            )
        }
        // マーチャントの決済管理キー取得
        val payKeyDeferred = scope.async {
            val paymentRepository = viewModel.useCase.paymentRepository
            paymentRepository.execWithResultArgWalletNo(
                "支払い管理キー作成",
                PaymentMerchantKeyInfoFetch(paymentRepository, qrCode, null)
            )
        }

        // Because the wallet is awaited first, a wallet failure is the one reported even if the
        // other lookups also failed; the later deferreds are then not awaited here.
        val wallet = when (val result = walletDeferred.await()) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                viewModel.errorEvent.value = result.error
                return
            }
        }
        // applyLimits is called on the same wallet object that is later put into the pair.
        when (val result = limitDeferred.await()) {
            is Result2.Success -> wallet.applyLimits(result.value)
            is Result2.Failure -> {
                viewModel.errorEvent.value = result.error
                return
            }
        }
        when (val result = payKeyDeferred.await()) {
            is Result2.Success -> {
                // The screen hides its loading indicator when the pair or the error arrives.
                // The wallet and the merchant key are published together as one pair, only when
                // all three lookups succeed.
                viewModel.pairResult.value = Pair(wallet, result.value)
            }
            is Result2.Failure -> {
                // A key failure alone still drops the wallet and limits that did load, so nothing
                // is published on pairResult.
                viewModel.errorEvent.value = result.error
            }
        }
    }
}
