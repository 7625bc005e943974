/*
 * Finds stored merchants inside a GeoPoint's radius, nearest first; MerchantFindNearByContinuation
 * binds the search point so the lookup runs as an argument-less suspend function.
 */
package app.repository

import app.data.entity.MerchantEntity
import app.mapper.toMerchant
import app.model.GeoPoint
import app.model.Merchant2
import app.model.Result2

suspend fun MerchantRepository.findNearBy(searchCondition: GeoPoint): Result2<List<Merchant2>> {
    // A null result from findAll yields an empty list rather than an error.
    return (this.merchantsStore.dao.findAll()
            ?.map(MerchantEntity::toMerchant)
            ?.asSequence()
            ?.filter {
                    (it.lat != null && it.lng != null)
            }
            ?.map {
                it.distanceFromStartPoint = searchCondition.distanceTo(it.lat!!, it.lng!!)
                it
            }
            ?.filter {
                // The bound is inclusive: with radius 500, distances 120, 480 and 700 keep 120 and
                // 480, which are then sorted ascending.
                it.distanceFromStartPoint!! <= searchCondition.radius
            }
            ?.sortedWith { l, r ->
                compareValues(l.distanceFromStartPoint!!, r.distanceFromStartPoint!!)
            }
            ?.toList() ?: listOf())
        .toSuccessResult()
}

class MerchantFindNearByContinuation(private val repository: MerchantRepository, private val searchCondition: GeoPoint) :
    suspend () -> Result2<List<Merchant2>> {
    override suspend fun invoke() = repository.findNearBy(searchCondition)
}
