/*
 * Fetches bank account details and copies the branch name, account type and account number into
 * the app's account info model, wrapped as a success.
 */
package app.repository

import app.model.MinaBankingAccountInfo as BankingAccountInfo
import app.model.Result2

class FindAccountInfoAction internal constructor(
    private val repository: MinaBankingReloadRepository
) : suspend (WalletNo) -> Result2<BankingAccountInfo> {
    override suspend fun invoke(wallet: WalletNo): Result2<BankingAccountInfo> {
        val response =
                repository.accountTransferApi.getBankAccountInfo()
        // Only these three response fields are copied into the model.
        val model = BankingAccountInfo(
                branchName = response.branchName,
                accountType = response.accountType,
                accountNumber = response.accountNumber
        )
        return Result2.Success(model)
    }
}
