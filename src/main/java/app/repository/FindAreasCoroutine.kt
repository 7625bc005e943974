/*
 * Loads area groups within the given radius and converts each to an AreaGroup. Each group carries
 * its converted locations and a location status taken from the response.
 */
package app.repository

import app.model.Area2
import app.model.Result2
import app.mapper.toAreaSummary

suspend fun MerchantRepository.findAreasCoroutine(score: Double): Result2<List<Area2.AreaGroup>> {
    val response = merchantsApi.getAreas(radius = score)
    // A null area list becomes an empty list, not a failure.
    return Result2.Success(response.areas?.map {
        // the location type is reported once for the whole response
        val type = when (response.type ?: 0) {
            1 -> Area2.AreaLocationStatus.ONLY_ONE
            2 -> Area2.AreaLocationStatus.ONLY_PLURAL
            else -> Area2.AreaLocationStatus.UNDEFINED
        }
        Area2.AreaGroup(
            id = it.areaId,
            name = it.areaName,
            order = it.order,
            locations = it.areaLocations.map { it.toAreaSummary() },
            type = type
        )
    } ?: emptyList())
}

class FindAreasCoroutine(private val repository: MerchantRepository, private val score: Double) :
    suspend () -> Result2<List<Area2.AreaGroup>> {
    override suspend fun invoke() = repository.findAreasCoroutine(score)
}
