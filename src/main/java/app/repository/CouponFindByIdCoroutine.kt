/*
 * Fetches one coupon by numeric id from the coupons API, converts it with CouponConverter and
 * returns a success; the class captures repository and id so the lookup runs later as a
 * no-argument suspend call.
 */
package app.repository

import app.core.CouponConverter
import app.model.ProductItem
import app.model.Result2

suspend fun CouponRepository.couponFindByIdCoroutine(id: Long): Result2<ProductItem.Detail> {
    val coupon = couponsApi.getCoupon(id)
    val data = CouponConverter.convert(coupon)
    return Result2.Success(data)
}

class CouponFindByIdCoroutine(private val service: CouponRepository, private val couponId: Long) :
    suspend () -> Result2<ProductItem.Detail> {
    override suspend fun invoke() = service.couponFindByIdCoroutine(couponId)
}
