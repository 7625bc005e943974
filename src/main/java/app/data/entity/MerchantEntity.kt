package app.data.entity

import datetime.DateTime

/**
 * Merchant row. Only walletNo and name are required; location, contact and category fields may be
 * null. pageIndex, cashlessRate and cashlessEnableAt are var, so they can change after
 * construction while the rest stay fixed.
 */
data class MerchantEntity(
    val id: Long,
    val walletNo: String,
    val name: String,
    val nameKana: String?,
    val description: String?,
    val lat: Double?,
    val lng: Double?,
    val address: String?,
    val tel: String?,
    val url: String?,
    val businessHours: String?,
    val closedDay: String?,
    val clubMember: Int?,
    val clubRewards: String?,
    val thumbnailImageUrl: String?,
    val categoryId: Long?,
    val categoryName: String?,
    val availableBalancesText: String?,
    val isActive: Boolean,
    var pageIndex: Int,
    var cashlessRate: Float?,
    var cashlessEnableAt: DateTime?,
    val isFavorite: Boolean,
    val isNew: Boolean
)
