/*
 * Wraps the label from the seven-bank transfer source in a successful result, as a suspend
 * function.
 */
package app.repository

import app.model.Result2

class AttentionLabelAction internal constructor(
    private val repository: SevenBankRepository
) : suspend () -> Result2<String> {
    override suspend fun invoke(): Result2<String> {
        val label = repository.transferSource.findSevenBank()
        return Result2.Success(label)
    }
}
