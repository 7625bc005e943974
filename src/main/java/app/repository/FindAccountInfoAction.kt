package app.repository

import app.model.BankingAccountInfo
import app.model.DataResult

class FindAccountInfoAction internal constructor(
    private val repository: MinaBankingReloadRepository
) {
    /**
     * The wallet argument is never used; the account info request takes no parameters.
     */
    suspend operator fun invoke(wallet: WalletNo): DataResult {
        val response =
                repository.accountTransferApi.getBankAccountInfo()
        val model = BankingAccountInfo(
                branchName = response.branchName,
                accountType = response.accountType,
                accountNo = response.accountNumber
        )
        return DataResult.Success(model)
    }
}
