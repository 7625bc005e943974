/*
 * Gets a wallet's daily available balance: of the usage-limit entries returned for the wallet, it
 * takes the amount of the first entry whose unit equals 2.
 */
package app.repository

import app.model.Result2
import app.model.SilentException

class FindDayAvailableBalance(
    private val walletRepository: WalletRepository,
) : suspend (WalletNo) -> Result2<Long> {

    override suspend fun invoke(
        walletNo: WalletNo,
    ): Result2<Long> {
        // If no entry has unit 2, the call throws SilentException rather than returning a default
        // amount.
        val limit = walletRepository.walletsApi
            .getUsageLimitBalance(
                walletNo = walletNo.value,
            )
            .firstOrNull { it.unit == 2L }
            ?.amount
            ?: throw SilentException("日次の利用可能残高データがありません")

        return Result2.Success(limit)
    }

}
