/*
 * Confirms a bank-account reload for one wallet: the single ReloadAmount becomes the only entry of
 * a ReloadCoins request sent through bankingReloadsApi, and each confirmed detail in the reply is
 * converted to a DisplayReloadItem.
 */
package app.repository

import app.converter.toReloadItem
import app.model.ReloadAmount
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.ReloadCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin

suspend fun ReloadRepository.confirmForBanking(
    input: WalletNo,
    transaction: ReloadAmount
): Result2<List<DisplayReloadItem>> {
    val reloadConfirmResponse = bankingReloadsApi.confirmBankingReload(
        input.value,
        ReloadCoins(
            details = listOf(
                TransactionCoin(
                    balanceId = transaction.balanceId,
                    amount = transaction.amount
                )
            )
        )
    )
    return reloadConfirmResponse.reloadConfirm.details
        .map(::toReloadItem).toSuccessResult()
}
