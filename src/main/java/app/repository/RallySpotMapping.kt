/*
 * Picks the StampSpot subtype from the type code and which fields are present.
 */
package app.repository

import app.mapper.toMerchantModel
import app.model.StampSpot
import jp.elrirel.wallet.data.remote.models.RallySpot

/**
 * Type 1 is a merchant spot, type 2 a location spot; any other type, or a spot missing the fields
 * of its type, is a plain spot.
 */
internal fun RallySpot.toStampSpot(): StampSpot {
    // Read into a local so the null check smart-casts it inside the branch.
    val merchant = merchant
    return when {
        type == 1L && merchant != null ->
            StampSpot.MerchantSpot(stampId = stampId, merchant = merchant.toMerchantModel())
        // A location spot without radius gets radius 0.
        type == 2L && address != null && lat != null && lng != null ->
            StampSpot.LocationSpot(stampId = stampId, address = address, lat = lat, lng = lng, radius = radius ?: 0L)
        else -> StampSpot.Spot(stampId = stampId)
    }
}
