package app.repository

import app.model.ProductItem
import app.model.Result2

suspend fun CouponRepository.findAllPublicCouponsCoroutine(): Result2<List<ProductItem>> {
    // Only coupons of type PUBLIC are requested; the other filters are left null.
    val coupons = couponsApi.getCoupons(null, null, null, null, "PUBLIC").map {
        ProductItem.Sale(
            id = it.id,
            title = it.merchant.name,
            logoImage = it.merchant.logoImage,
            coverImage = it.merchant.coverImage,
            description = it.description,
            termsAndConditions = it.termsAndConditions,
            price = it.price,
            balance = it.balance,
            buyable = it.buyable,
            remaining = it.remaining
        )
    }.toMutableList()
    // Shuffled so the order differs on each call; callers must not rely on server order.
    coupons.shuffle()
    return Result2.Success(coupons)
}
