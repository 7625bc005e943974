/*
 * Fetches a coupon by its code from the coupons API, converts it with CouponConverter and returns
 * it as a success; the class binds a repository and code into a no-argument suspend function.
 */
package app.repository

import app.core.CouponConverter
import app.model.ProductItem
import app.model.Result2

suspend fun CouponRepository.couponFindByCodeCoroutine(code: String): Result2<ProductItem.Detail> {
    // Any exception from the API call or the converter propagates to the caller, because no
    // failure result is built here.
    val coupon = couponsApi.getCouponByCode(code)
    val data = CouponConverter.convert(coupon)
    return Result2.Success(data)
}

class CouponFindByCodeCoroutine(private val service: CouponRepository, private val code: String) :
    suspend () -> Result2<ProductItem.Detail> {
    override suspend fun invoke() = service.couponFindByCodeCoroutine(code)
}
