/*
 * Loads a wallet's hold amounts per balance: it calls the wallet API's coin-limits endpoint with
 * the wallet number and maps each returned item to an AmountHoldLimit of balance id and amount.
 */
package app.repository

import app.model.AmountHoldLimit
import app.model.Result2

class AmountHoldLimitsLoader(
    private val walletRepository: WalletRepository,
) : suspend (WalletNo) -> Result2<List<AmountHoldLimit>> {

    override suspend fun invoke(
        walletNo: WalletNo,
    ): Result2<List<AmountHoldLimit>> {
        val body = walletRepository.walletsApi.getCoinLimits(
            walletNo = walletNo.value,
        )

        // An empty response gives an empty list, which is still returned as Success.
        val limits = body.map { item ->
            AmountHoldLimit(
                id = item.balanceId,
                amount = item.amount,
            )
        }
        return Result2.Success(limits)
    }

}
