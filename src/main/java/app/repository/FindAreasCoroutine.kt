package app.repository

import app.model.Area2
import app.model.Result2
import mapper.toAreaSummary

suspend fun MerchantRepository.findAreasCoroutine(score: Double): Result2<List<Area2.AreaGroup>> {
    val response = merchantsApi.getAreas(score = score)
    // A missing area list yields an empty list rather than null.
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
            areaLocationItem = it.areaLocations.map { it.toAreaSummary() },
            type = type
        )
    } ?: emptyList())
}
