package app.repository

import app.model.DataResult

class AttentionLabelAction internal constructor(
    private val repository: SevenBankRepository
) {
    /**
     * Wraps the attention label from the transfer source in a success result.
     */
    suspend operator fun invoke(): DataResult {
        val label = repository.transferSource.getAttentionLabel()
        return DataResult.Success(label)
    }
}
