/*
 * Submits a coin reload paid from a net banking account. The request is built from the stored bank
 * credentials and secret answers together with one balance and amount. Once the request returns,
 * the shared state gets loading on and the SaruboboBanking service type, and the call ends with an
 * empty result.
 */
package app.repository

import app.model.ReloadAmount
import app.model.Result
import app.model.SaruboboBankingAccountInfo
import app.model.ServiceType
import jp.elrirel.wallet.data.remote.models.ReloadCoinWithNetBankAccounts
import jp.elrirel.wallet.data.remote.models.TransactionCoin

internal class ReloadForBankingSuspendLambda(
        private val bankInput: SaruboboBankingAccountInfo,
        private val coinInput: ReloadAmount,
        private val repository: ReloadRepository,
) : suspend (AccountHolder) -> Result {

    override suspend operator fun invoke(accountNo: AccountHolder): Result {
        val transactionCoins = listOf(TransactionCoin(coinInput.balanceId, coinInput.amount))
        // Every bank field must be non-null, and each wrapped value must hold a value. A missing
        // one throws NullPointerException here, before the request is sent.
        val request = ReloadCoinWithNetBankAccounts(
                bankInput.transactionNo,
                bankInput.bankAccountNo!!.value!!,
                bankInput.loginId!!.value!!,
                bankInput.password!!.value!!,
                bankInput.secretQuestion1!!,
                bankInput.secretAnswer1!!,
                bankInput.secretQuestion2!!,
                bankInput.secretAnswer2!!,
                bankInput.userNo!!.value!!,
                transactionCoins
        )
        repository.bankingReloadsApi.createBankingReload(accountNo.value, request)
        // These run only after createBankingReload returns normally.
        repository.sharedApi.setLoading(true)
        repository.sharedApi.setServiceType(ServiceType.SaruboboBanking)
        return Result.Empty
    }
}
