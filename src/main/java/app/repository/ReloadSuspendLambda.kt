/*
 * Requests a counter reload of one balance and amount for an account, tagged with the caller's
 * request ID. The response code is returned as a success, and the shared loading and service type
 * state is updated on the way.
 */
package app.repository

import app.model.ReloadAmount
import app.model.Result2
import app.model.ServiceType
import jp.elrirel.wallet.data.remote.models.ReloadCoins
import jp.elrirel.wallet.data.remote.models.TransactionCoin

internal class ReloadSuspendLambda(
        private val coinInput: ReloadAmount,
        private val repository: ReloadRepository,
        private val requestId: String,
) : suspend (AccountHolder) -> Result2<String> {

    override suspend fun invoke(accountNo: AccountHolder): Result2<String> {
        return repository.reloadsApi
                .requestReload(
                        accountNo.value,
                        requestId,
                        ReloadCoins(details = listOf(TransactionCoin(coinInput.balanceId, coinInput.amount)))
                )
                .code
                .also {
                    // This runs only once requestReload has returned a code. Loading is switched
                    // on and the service type set to Counter.
                    repository.sharedApi.setLoading(true)
                    repository.sharedApi.setServiceType(ServiceType.Counter)
                }
                .let { Result2.Success(it) }
    }
}
