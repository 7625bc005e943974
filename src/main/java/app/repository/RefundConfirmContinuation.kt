/*
 * Asks the refunds API to confirm a refund from a single balance and maps the returned
 * confirmation into ReloadBankInfo. Amount, fee, fee rate, base fee and tax are copied across
 * unchanged, and each returned detail becomes a Coin.
 */
package app.repository

import app.model.Coin as Coin2
import app.model.ReloadBankInfo
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RefundCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin

class RefundConfirmContinuation(
    private val refundCoinId: Long,
    private val refundAmount: Long,
    private val refundRepository: RefundRepository,
) : suspend (WalletNo) -> Result2<ReloadBankInfo> {
    override suspend fun invoke(holder: WalletNo): Result2<ReloadBankInfo> {
        val walletNo = holder.value
        // Exactly one detail line is sent: the given balance id with the whole refund amount.
        val refundCoins = RefundCoins(
            details = listOf(TransactionCoin(balanceId = refundCoinId, amount = refundAmount)),
        )
        val response = refundRepository.refundsApi.confirmRefund(walletNo, refundCoins)
        val info = response.refundConfirm
        // Detail coins keep the balance id as their id and get an empty name; only the id and
        // amount are carried over.
        return Result2.Success(
            ReloadBankInfo(
                amount = info.amount,
                fee = info.fee,
                feeRate = info.feeRate,
                baseFee = info.baseFee,
                tax = info.tax,
                details = info.details.map { coin ->
                    Coin2(id = coin.balanceId, name = "", amount = coin.amount)
                },
            )
        )
    }
}
