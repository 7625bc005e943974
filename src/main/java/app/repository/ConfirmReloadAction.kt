/*
 * Confirms a banking reload for one wallet. The requested balance id and amount become a one-entry
 * request body, and each confirmed detail in the response is mapped back to a ReloadAmount.
 */
package app.repository

import app.converter.ActivityResultChecker
import app.model.Result2
import app.model.ReloadAmount
import jp.elrirel.wallet.data.remote.models.ReloadCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin

class ConfirmReloadAction internal constructor(
    private val request: ReloadAmount,
    private val repository: MinaBankingReloadRepository
) : suspend (WalletNo) -> Result2<List<ReloadAmount>> {
    override suspend fun invoke(wallet: WalletNo): Result2<List<ReloadAmount>> {
        // Exactly one TransactionCoin is sent, so the request carries only the balance id and
        // amount given at construction.
        val response = repository.bankingReloadsApi.confirmBankingReload(
                walletNo = wallet.value,
                body = ReloadCoins(
                        details = listOf(
                                TransactionCoin(balanceId = request.balanceId,
                                        amount = request.amount)
                        )
                )
        )
        val reloadAmounts = response.reloadConfirm.details
                .map(ActivityResultChecker::toReloadAmount)
        return Result2.Success(reloadAmounts)
    }
}
