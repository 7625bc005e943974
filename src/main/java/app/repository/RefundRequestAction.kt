/*
 * Converts a refund request's details into TransactionCoin pairs of balance ID and amount and
 * submits them for the wallet. It then sets the refund-requested flag in apiConfig and returns
 * Result.Empty.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.RefundCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin
import jp.elrirel.wallet.data.remote.models.RefundRequest

suspend fun RefundRepository.refund(walletNo: WalletNo, refundRequest: RefundRequest): Result {
    val request = RefundCoins(details = refundRequest.details.map { TransactionCoin(it.balanceId, it.amount) })
    refundsApi.requestRefund(walletNo.value, request)
    // This runs only after requestRefund returns; if the call throws, the flag is left unchanged.
    apiConfig.setRefundRequested(true)
    return Result.Empty
}
