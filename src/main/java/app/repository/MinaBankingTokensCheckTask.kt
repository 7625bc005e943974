/*
 * Asks the account-transfer API for token status and returns its available flag as Success.
 */
package app.repository

import app.model.Result2

class MinaBankingTokensCheckTask(
    private val repository: BankingServiceHolder,
) : suspend () -> Result2<Boolean> {
    override suspend fun invoke(): Result2<Boolean> {
        val tokensStatus = repository.accountTransferApi.getTokensStatus(null)

        return Result2.Success(tokensStatus.available)
    }
}
