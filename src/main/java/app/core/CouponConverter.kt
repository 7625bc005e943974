/*
 * Builds the ProductItem.Detail of the coupon detail screen from an API Coupon. Merchant fields
 * come from coupon.merchant, available coins are typed as Point or Coin by id, and enable is true
 * only for status 1.
 */
package app.core

import app.model.Coin
import app.model.Point
import app.model.ProductItem
import jp.elrirel.wallet.data.remote.models.Coupon

/**
 * クーポン（API）をクーポン詳細の表示用モデルに変換する
 */
object CouponConverter {
    fun convert(coupon: Coupon): ProductItem.Detail = ProductItem.Detail(
        id = coupon.id,
        merchantName = coupon.merchant.name,
        merchantId = coupon.merchant.id,
        walletNo = coupon.merchant.walletNo,
        thumbnailImageUrl = coupon.imageUrl,
        name = coupon.name,
        price = coupon.amount,
        availableStartDateTime = coupon.availAt,
        availableEndDateTime = coupon.expireAt,
        availableEndDayNum = coupon.expireDays,
        overview = coupon.description,
        caution = coupon.caution,
        // Points (ids below 1000) are listed before coins, as in the wallet.
        availableCoins = coupon.availableCoins.sortedBy { it.id >= 1000L }.map {
            // The sort on a Boolean key puts false first and keeps order within each group: [1001,
            // 5, 1002, 7] becomes [5, 7, 1001, 1002]. The same bound sets the type, so 999 becomes
            // a Point and 1000 a Coin.
            if (it.id < 1000L) Point(id = it.id, name = it.name) else Coin(id = it.id, name = it.name)
        },
        totalIssueLimitNum = coupon.limit,
        totalIssueNum = coupon.issued,
        ownIssueLimitNum = coupon.userLimit,
        ownIssueNum = coupon.userIssued,
        enable = coupon.status == 1,
    )
}
