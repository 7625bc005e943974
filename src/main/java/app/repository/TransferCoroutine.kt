/*
 * Sends a coin transfer from the caller's wallet to the target wallet, then marks preferences as
 * available. The class binds the transfer and repository, and the wallet number is supplied when
 * it is invoked.
 */
package app.repository

import app.model.Result
import app.model.Transfer
import jp.elrirel.wallet.data.remote.models.TransactionCoin
import jp.elrirel.wallet.data.remote.models.TransferCoins
import kotlin.coroutines.Continuation

suspend fun TransactionRepository.transferCoroutine(transfer: Transfer, walletNo: WalletNo): Result {
    // Exactly one coin entry is sent: the held balance with the entered amount.
    transactionsApi.transfer(
        walletNo = walletNo.value,
        toWalletNo = transfer.toWalletNo,
        body = TransferCoins(
            coins = listOf(TransactionCoin(balanceId = transfer.holdBalance.id, amount = transfer.inputAmount))
        )
    )
    // This runs only if the transfer call returns without throwing.
    preferences.setAvailable(true)
    return Result.Empty
}

/**
 * The wallet is chosen at call time, so one instance can be run against whichever WalletNo the
 * caller provides.
 */
class TransferCoroutine(private val transfer: Transfer, private val repository: TransactionRepository, completion: Continuation<*>?) :
    suspend (WalletNo) -> Result {
    override suspend fun invoke(walletNo: WalletNo) = repository.transferCoroutine(transfer, walletNo)
}
