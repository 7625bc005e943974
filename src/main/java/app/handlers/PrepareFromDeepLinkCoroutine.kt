/*
 * Prepares the payment screen from a deep link token. The merchant key info, wallet and point
 * usage requests start in parallel in the given scope, and their results are awaited in that fixed
 * order. Each result fills view model live data, and a key or wallet failure posts its error and
 * stops before later results are read.
 */
package app.handlers

import app.model.NamedItem
import app.model.Result2
import app.model.Result2 as Result
import app.model.Wallet
import app.payment.utilitybills.withUsePoint
import app.repository.PaymentMerchantKeyInfoFetch
import app.repository.PaymentRepository
import app.repository.WalletNo
import app.repository.WalletRepository
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrepareFromDeepLinkCoroutine(private val viewModel: PaymentViewModel, private val deepLinkToken: String) : suspend (CoroutineScope) -> Unit {
    /** The form the launchers call from Java, which also pass the (unused) completion. */
    constructor(viewModel: PaymentViewModel, deepLinkToken: String, completion: Continuation<*>?) : this(viewModel, deepLinkToken)

    /**
     * At most one error is posted per run, because the first failure in await order either returns
     * or is the last step.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val merchantKeyInfoDeferred = scope.async {
            val settlementApi = viewModel.settlementUseCase.settlementApi
            settlementApi.execWithResultArgNoCreateKey(
                "支払い管理キー作成",
                PaymentMerchantKeyInfoFetch(settlementApi, deepLinkToken, null)
            )
        }
        val walletDef = scope.async { viewModel.settlementUseCase.walletRepository.fetch() }
        val usePointDef = scope.async { viewModel.pointUsageUseCase.getPointUsageSetting() }

        when (val keyInfoResult = merchantKeyInfoDeferred.await()) {
            is Result.Success -> {
                val keyInfo = keyInfoResult.value
                // The key code is stored before the merchant is published, so observers of the
                // merchant can see it.
                viewModel.keyCode = keyInfo.keyCode
                viewModel.merchantLiveData.value = keyInfo.merchant
            }
            is Result.Failure -> {
                viewModel.errorLiveData.value = keyInfoResult.error

                return
            }
        }

        val wallet: Wallet
        when (val walletResult = walletDef.await()) {
            is Result.Failure -> {
                viewModel.errorLiveData.value = walletResult.error

                return
            }
            is Result.Success -> {
                // The wallet is held back here, since it is only published once the point setting
                // is known.
                wallet = walletResult.value
            }
        }

        when (val usePointResult = usePointDef.await()) {
            is Result.Success -> {
                val usePoint = usePointResult.value
                // The published wallet's identity carries the point setting, and the point flag is
                // set alongside it.
                viewModel.walletLiveData.value = wallet.withIdentity(wallet.identity.withUsePoint(usePoint))
                viewModel.usePointLiveData.value = usePoint
            }
            is Result.Failure -> {
                // On a point failure neither the wallet nor the flag is published, though the key
                // code and merchant are already set.
                viewModel.errorLiveData.value = usePointResult.error
            }
        }
    }
}

/** Runs a call that needs the wallet number (no payment key is made here); an error comes back as Result2.Failure. */
private suspend fun <T> PaymentRepository.execWithResultArgNoCreateKey(
    logText: String,
    continuation: suspend (WalletNo) -> Result2<T>
): Result2<T> = execWithResultArgWalletNo(logText, continuation)

/**
 * Lets the parallel wallet request read as fetch().
 */
private suspend fun WalletRepository.fetch(): Result2<Wallet> = findWallet()

/** The wallet with its identity replaced. */
internal fun Wallet.withIdentity(identity: NamedItem): Wallet = copy(identity = identity)
