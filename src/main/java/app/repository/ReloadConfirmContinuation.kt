/*
 * Confirms a reload for one wallet through reloadsApi, passing identityReload with the wallet
 * number and a one-entry ReloadCoins built from the ReloadAmount; each confirmed detail in the
 * reply becomes a DisplayReloadItem.
 */
package app.repository

import app.converter.toReloadItem
import app.model.ReloadAmount
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.ReloadCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin

suspend fun ReloadRepository.confirm(input: WalletNo,
                                     transaction: ReloadAmount,
                                     identityReload: String
): Result2<List<DisplayReloadItem>> {
    val reloadConfirmResponse = reloadsApi.confirmReload(
            input.value,
            identityReload,
            ReloadCoins(details = listOf(
                    TransactionCoin(balanceId = transaction.balanceId, amount = transaction.amount)
            ))
    )
    return reloadConfirmResponse.reloadConfirm.details
            .map(::toReloadItem).toSuccessResult()
}
