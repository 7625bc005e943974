package app.repository

import app.model.Result2

class MinaBankingTokensCheckTask(
    private val repository: BankingServiceHolder,
) {
    /**
     * Returns only the token availability flag; any failure from the API call propagates as an
     * exception rather than a failure result.
     */
    suspend operator fun invoke(): Result2<Boolean> {
        val tokensStatus = repository.accountTransferApi.getTokensStatus(null)

        return Result2.Success(tokensStatus.available)
    }
}
