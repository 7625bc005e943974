package app.mapper

import app.data.entity.MerchantEntity
import app.model.Merchant2
import app.model.Tag2
import jp.elrirel.wallet.data.remote.models.Merchant

/** The merchant as the screens show it. */
fun Merchant.toMerchantModel(): Merchant2 =
    mapLocalMerchant().also { merchant -> merchant.tags = tags?.map { Tag2(it.id, it.name, it.displayOrder) } }

/**
 * A stored merchant row as the screens show it. The row keeps only isActive, so it becomes status
 * 2 (active) or 5; the coin lists, images and links are not stored and stay null.
 */
fun MerchantEntity.toMerchant(): Merchant2 = Merchant2(
    id,
    walletNo,
    name,
    nameKana,
    if (isActive) 2 else 5,
    description,
    lat,
    lng,
    address,
    tel,
    url,
    businessHours,
    closedDay,
    clubMember,
    clubRewards,
    thumbnailImageUrl,
    categoryId,
    categoryName,
    null,
    null,
    null,
    null,
    cashlessRate,
    cashlessEnableAt?.atZone(org.threeten.bp.ZoneId.systemDefault()),
    isFavorite = isFavorite
)
