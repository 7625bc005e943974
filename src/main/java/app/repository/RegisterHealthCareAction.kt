/*
 * Registers the stored identity id for healthcare, then saves the returned healthcare id and
 * activation time, as epoch seconds, in preferences.
 */
package app.repository

import app.model.Result

class RegisterHealthCareAction internal constructor(
    private val repository: HealthCareRepository
) : suspend () -> Result {
    override suspend fun invoke(): Result {
        val healthcareIdResponse = repository.healthcareApi.updateHealthcareId(repository.preferences.identityId)
        // If the API call throws, neither preference is written.
        repository.preferences.setHealthcareId(healthcareIdResponse.id)
        repository.preferences.setLastUpdateDate(healthcareIdResponse.activateDatetime.toEpochSecond())
        return Result.Empty
    }
}
