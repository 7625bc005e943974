/*
 * Carries one merchant's details as a value object. Id, wallet number, name and isActive are
 * required, while most descriptive, category and location fields are nullable. Lat and lng can
 * each be null on its own.
 */
package app.data.entity

import org.threeten.bp.Instant as DateTime

data class MerchantEntity(
    @JvmField val id: Long,
    @JvmField val walletNo: String,
    @JvmField val name: String,
    @JvmField val nameKana: String?,
    @JvmField val description: String?,
    @JvmField val lat: Double?,
    @JvmField val lng: Double?,
    @JvmField val address: String?,
    @JvmField val tel: String?,
    @JvmField val url: String?,
    @JvmField val businessHours: String?,
    @JvmField val closedDay: String?,
    @JvmField val clubMember: Int?,
    @JvmField val clubRewards: String?,
    @JvmField val thumbnailImageUrl: String?,
    @JvmField val categoryId: Long?,
    @JvmField val categoryName: String?,
    @JvmField val availableBalancesText: String?,
    @JvmField val isActive: Boolean,
    @JvmField var pageIndex: Int,
    @JvmField var cashlessRate: Float?,
    @JvmField var cashlessEnableAt: DateTime?,
    @JvmField val isFavorite: Boolean,
    @JvmField val isNew: Boolean
)
