package app.core

import app.model.ProductItem
import jp.elrirel.wallet.data.remote.models.AcquisitionCoupon

/**
 * 取得済みクーポン（API）を保有クーポンの表示用モデルに変換する
 */
fun toHolding(coupon: AcquisitionCoupon): ProductItem.Holding = ProductItem.Holding(
    id = coupon.id,
    merchantName = coupon.merchant.name,
    merchantId = coupon.merchant.id,
    walletNo = coupon.merchant.walletNo,
    thumbnailImageUrl = coupon.imageUrl,
    name = coupon.name,
    price = coupon.amount,
    purchaseId = coupon.detail.id,
    purchaseDate = coupon.detail.acquiredAt,
    enableStartDateTime = coupon.detail.period.startAt,
    enableEndDateTime = coupon.detail.period.endAt,
    usedDateTime = coupon.detail.usedAt,
)
