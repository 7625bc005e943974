/*
 * Fetches coupons filtered by the "PUBLIC" argument and converts each to a sale item. It returns
 * them in random order inside a success result, and the class exposes the same call as a
 * no-argument suspend function.
 */
package app.repository

import app.model.ProductItem
import app.model.Result2

suspend fun CouponRepository.findAllPublicCouponsCoroutine(): Result2<List<ProductItem.Sale>> {
    val coupons = couponsApi.getCoupons(null, null, null, null, "PUBLIC").map {
        ProductItem.Sale(
            id = it.id,
            merchantName = it.merchant.name,
            merchantId = it.merchant.id,
            walletNo = it.merchant.walletNo,
            thumbnailImageUrl = it.imageUrl,
            name = it.name,
            price = it.amount,
            availableStartDateTime = it.availAt,
            availableEndDateTime = it.expireAt,
            availableEndDayNum = it.expireDays
        )
    }.toMutableList()
    // The list is shuffled in place on every call, so callers cannot rely on the server's order.
    coupons.shuffle()
    return Result2.Success(coupons)
}

class FindAllPublicCouponsCoroutine(private val repository: CouponRepository) : suspend () -> Result2<List<ProductItem.Sale>> {
    override suspend fun invoke() = repository.findAllPublicCouponsCoroutine()
}
