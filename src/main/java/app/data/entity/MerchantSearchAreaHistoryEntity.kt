/*
 * Records one merchant-search area entry: a name, an area-location flag and an updateAt Instant.
 */
package app.data.entity

import org.threeten.bp.Instant as DateTime

data class MerchantSearchAreaHistoryEntity(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val isAreaLocation: Boolean,
    @JvmField val updateAt: DateTime
)
