/*
 * Fetches a wallet's usage limits and maps each API item to UsageLimit2, keeping the list order
 * and any null entries.
 */
package app.repository

import app.model.Result2
import app.model.UsageLimit2

class FindUsageLimits(
    private val repository: WalletRepository
) : suspend (WalletNo) -> Result2<List<UsageLimit2?>> {

    override suspend fun invoke(accessToken: WalletNo): Result2<List<UsageLimit2?>> =
        repository.walletsApi.getUsageLimits(accessToken.value)
            .map { umt ->
                umt?.let {
                    UsageLimit2(
                        usageUnit = if (umt.unit == 1L) 1 else 2,
                        amount = umt.amount
                    )
                }
            }
            .let { Result2.Success(it) }
}
