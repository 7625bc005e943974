/*
 * Fetches the reload maintenance status and maps it to a maintenance result.
 */
package app.repository

import app.model.MinaBankingMaintenance as BankingMaintenance
import app.model.Result2

class MaintenanceTimeLoader(
    private val repository: MinaBankingReloadRepository
) {
    suspend fun load(): Result2<BankingMaintenance> {
        val response = repository.bankingReloadsApi.getReloadMaintenance()

        // Only the value 1 counts as maintenance; any other value reads as false.
        return Result2.Success(
            BankingMaintenance(
                isMaintenance = response.isMaintenance == 1,
                message = response.message
            )
        )
    }
}
