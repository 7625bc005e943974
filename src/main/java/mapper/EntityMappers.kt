package mapper

import app.data.entity.MerchantSearchAreaHistoryEntity
import app.merchant.search.SearchType
import app.model.AreaHistoryItem
import org.threeten.bp.Instant

/** Maps search-history items to the rows the local store keeps. */
object EntityMappers {

    /** The row for an area history item, stamped with the current time. */
    @JvmStatic
    fun toEntity(item: AreaHistoryItem) = MerchantSearchAreaHistoryEntity(
        id = item.id,
        name = item.name,
        isAreaLocation = item.type == SearchType.AREA_LOCATION,
        updateAt = Instant.now(),
    )
}
