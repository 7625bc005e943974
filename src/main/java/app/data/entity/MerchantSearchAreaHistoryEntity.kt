package app.data.entity

import datetime.DateTime

/**
 * Area search history entry; isAreaLocation separates location-based entries from named ones,
 * ordered by updateAt.
 */
data class MerchantSearchAreaHistoryEntity(
    val id: Long,
    val name: String,
    val isAreaLocation: Boolean,
    val updateAt: DateTime
)
