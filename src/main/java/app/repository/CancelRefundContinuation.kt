/*
 * Cancels one refund application and reports an empty result.
 */
package app.repository

import app.model.Result
import retrofit2.HttpException

class CancelRefundContinuation(private val repository: RefundRepository, private val refundId: Long) : suspend () -> Result {

    override suspend fun invoke() = run {
        val response = repository.refundsApi.deleteRefundApplication(refundId)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        // Set only after a successful delete; a non-success response throws first, so no wallet
        // refresh is flagged.
        repository.apiConfig.setRefreshWalletNeeded(true)

        return@run Result.Empty
    }
}
